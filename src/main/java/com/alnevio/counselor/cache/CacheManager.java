/*
 * Keeps two kinds of cache: text values in a named SharedPreferences file, and bitmaps as PNG
 * files in the app's "image" cache directory. Each text value is stored under its key, with a save
 * time in milliseconds stored under key + TIME, so isCaCheTimeValid can judge its age. Callers are
 * expected to save with insterCaChe, then check isCaCheTimeValid before reading with getCaCheInfo.
 * Image files are named by FileManager.encodeKey(cacheKey), so the same key finds the same file
 * across save, load and existence checks.
 */
package com.alnevio.counselor.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CacheManager
{
    /**
     * Suffix joined to a data key to form the key of its save-time entry; "user" is timed under
     * "usertime".
     */
    static String TIME = "time";
    
    /** 
     * getCaCheInfo
     *<获取本地缓存数据>
     * @param context
     * @param key
     * @param fileName 缓存文件name
     * @return
     */
    public static String getCaCheInfo(final Context context, final String key, final String fileName)
    {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        System.out.println("INFO-12");
        // Returns null when the key was never stored or has been removed or cleared.
        return pref.getString(key, null);
    }
    
    /**
     * 获取缓存是否在有效时间内
     * 
     * @param context
     * @param key
     * @param fileName
     * @param timeout
     * @return
     */
    public static Boolean isCaCheTimeValid(final Context context, final String key, final String fileName, final long timeout)
    {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // A key never saved reads as time 0, so its age equals the current epoch time and fails
        // any realistic timeout.
        Long oldTime = pref.getLong(key + TIME, 0);
        Long time = System.currentTimeMillis();
        
        Long uptime = time - oldTime;
        Boolean valid;
        
        // Strict comparison: with a timeout of 60000, data saved 30000 ms ago gives true, while
        // data saved exactly 60000 ms ago gives false.
        if (uptime < timeout)
        {
            System.out.println("INFO-13");
            valid = true;
        }
        else
        {
            System.out.println("INFO-2");
            valid = false;
        }
        return valid;
    }
    
    /** 
     * insterCaChe 存入缓存
     *<详细描述>
     * @param context 上下文
     * @param info 缓存数据
     * @param key 存入数据的key
     * @param fileName 缓存文件name
     * @return 成功返回true
     */
    
    public static boolean insterCaChe(final Context context, final String info, final String key, final String fileName)
    {
        
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // The timestamp is committed first in its own edit, so the returned result reports only
        // whether the data write succeeded.
        pref.edit().putLong(key + TIME, System.currentTimeMillis()).commit();
        System.out.println("INFO-14");
        return pref.edit().putString(key, info).commit();
    }
    
    /** 
     * removeCaChe
     *<根据key值移除缓存数据>
     * @param key 缓存数据的key值
     * @param fileName 缓存文件name
     */
    
    public static void removeCaChe(final Context context, final String key, final String fileName)
    {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // Removes only the entry under key; the entry under key + TIME is left in place.
        pref.edit().remove(key).commit();
    }
    
    /** 
     * clearCaChe
     *<清楚缓存>
     * @param context
     * @param fileName
     */
    
    public static void clearCaChe(final Context context, final String fileName)
    {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // Empties the whole preferences file, including every timestamp entry.
        pref.edit().clear().commit();
    }
    
    // --------------------------------------------以下是图片缓存的方法
    // -------------------------------------------------/
    
    /** 
     * getCacheImage 获取缓存图片
     *<通过key来获取对于的缓存图片>
     * @param cacheKey
     * @return Bitmap
     */
    
    public static Bitmap getCacheImage(final Context context, final String cacheKey)
    {
        Bitmap b = null;
        
        if (cacheKey == null)
        {
            System.out.println("EROR-15");
        }
        else
        {
            // 文件检索的路径
            File f = new File(FileManager.getImageCachePath(context),
                    FileManager.encodeKey(cacheKey));
            
            /** 将图片解析成Bitmap */
            if (f.exists())
            {
                b = BitmapFactory.decodeFile(f.getAbsolutePath());
                if (b != null)
                {
                    return b;
                }
                // 解析失败则删除该文件
                f.delete();
            }
            
            System.out.println("INFO-15");
        }
        
        return null;
    }
    
    /** 
     * saveImageToCache 保存图片到缓存
     *<通过key来保存对于的缓存图片>
     * @param context
     * @param b
     * @param cacheKey
     * @return
     */
    
    public static boolean saveImageToCache(final Context context, final Bitmap b, final String cacheKey)
    {
        boolean isExport = false;
        
        // 不能为空
        if (b == null)
        {
            System.out.println("EROR-16");
        }
        else if (cacheKey == null)
        {
            System.out.println("EROR-17");
        }
        else
        {
            // 文件保存路径
            File f = new File(FileManager.getImageCachePath(context),
                    FileManager.encodeKey(cacheKey));
            
            try
            {
                // Returns false without error when the file already exists; the FileOutputStream
                // below then overwrites it.
                f.createNewFile();
                // 获取文件输出流
                OutputStream out = new FileOutputStream(f);
                // 压缩图片到文件输出流(格式和清晰度可以修改)
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // Set only when no exception occurred; the boolean that compress returns is not
                // checked.
                isExport = true;
            }
            catch (FileNotFoundException e)
            {
                System.out.println("EROR-18");
            }
            catch (IOException e)
            {
                System.out.println("EROR-19");
            }
        }
        
        return isExport;
    }
    
    /** 
     * isCacheImageExist 判断缓存图片是否存在
     *<通过key来判断对于的缓存图片是否存在>
     * @param context
     * @param cacheKey
     * @return boolean
     */
    public static boolean isCacheImageExist(final Context context, final String cacheKey)
    {
        boolean isExsit = false;
        
        if (cacheKey == null)
        {
            System.out.println("EROR-20");
        }
        else
        {
            File f = new File(FileManager.getImageCachePath(context),
                    FileManager.encodeKey(cacheKey));
            if (f.exists())
            {
                isExsit = true;
            }
        }
        
        return isExsit;
    }
    
    /** 
     * cleanCacheData 清楚缓存
     *<删除应用服务缓存数据与Sd卡数据>
     * @param context
     */
    public static void cleanCacheData(final Context context)
    {
        // Only direct children are deleted, and File.delete removes a directory only when it is
        // empty.
        for (File f : context.getCacheDir().listFiles())
        {
            f.delete();
        }
        
        // The external cache is touched only when external storage reports MEDIA_MOUNTED.
        if (FileManager.isSdCardExist())
        {
            for (File f : context.getExternalCacheDir().listFiles())
            {
                f.delete();
            }
            
        }
    }
}
