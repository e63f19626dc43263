/*
 * Stores two boolean network settings, cellular and roaming, in the app's default
 * SharedPreferences. Each setter commits at once and returns whether the write succeeded, and each
 * getter reads true until a value has been set.
 */
package com.alnevio.counselor.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 设置管理类
 * 
 */
public class SettingManager
{
    public static final String CELLULAR_LIMIT = "CELLULAR_LIMIT";
    public static final String ROAMING_LIMIT = "ROAMING_LIMIT";
    
    private SettingManager()
    {
    }
    
    public static boolean setCellular(Context context, boolean isUse)
    {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
        
        // commit writes synchronously, so a false return means the value was not saved.
        return setting.edit().putBoolean(CELLULAR_LIMIT, isUse).commit();
    }
    
    public static boolean getCellular(Context context)
    {
        // Returns true when the setting has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CELLULAR_LIMIT, true);
    }
    
    public static boolean setRoaming(Context context, boolean isUse)
    {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
        
        return setting.edit().putBoolean(ROAMING_LIMIT, isUse).commit();
    }
    
    public static boolean getRoaming(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ROAMING_LIMIT, true);
    }
    
}
