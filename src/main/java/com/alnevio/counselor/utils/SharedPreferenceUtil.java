/*
 * Reads and writes string values in one private preferences file, fetched again from the
 * application singleton on every call.
 */
package com.alnevio.counselor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnevio.counselor.application.BaseApplication;

/**
 * Text values kept in the app's own preferences file (ConstantsBase.SP_NAME).
 */
public class SharedPreferenceUtil {

	private static SharedPreferences getPrefs() {
		return BaseApplication.getInstance().getSharedPreferences(ConstantsBase.SP_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// commit() writes synchronously on the calling thread, and its result is ignored.
		getPrefs().edit().putString(key, value).commit();
	}
}
