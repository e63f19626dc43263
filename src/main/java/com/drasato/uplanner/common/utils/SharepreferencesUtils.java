/*
 * Stores and loads single values in private preferences files through Utils.getContext, so
 * Utils.init must have run first. setParam chooses the editor method by the value's runtime type,
 * and getParam chooses the getter by the default's type. Both calls must therefore agree on the
 * type used for a key.
 */
package com.drasato.uplanner.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Reads and writes one value in a named preferences file. Other values than text, numbers and
 * booleans (e.g. a list) are stored as JSON text.
 */
public class SharepreferencesUtils {

	private static SharedPreferences getPrefs(String fileName) {
		return Utils.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public static void setParam(String fileName, String key, Object value) {
		SharedPreferences.Editor editor = getPrefs(fileName).edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Every other type lands here, null included; for example, a list of "a" and "b" is
			// stored as ["a","b"].
			editor.putString(key, new Gson().toJson(value));
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * The type of defaultValue tells how the value was stored; JSON comes back as text.
	 */
	public static Object getParam(String fileName, String key, Object defaultValue) {
		SharedPreferences sp = getPrefs(fileName);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		}
		// Text and JSON values come back as a String. The default is turned into text, so a null
		// default returns null when the key is missing.
		return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
	}
}
