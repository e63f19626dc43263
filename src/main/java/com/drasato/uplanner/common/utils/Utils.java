/*
 * Rests on sContext, which init must set before any other method here runs. The user id and the
 * token are read from the userInfo preferences on every call and are not cached. The other methods
 * are stateless helpers: network check, toast, number formatting, CJK test and starting screens
 * with extras.
 */
package com.drasato.uplanner.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Static helpers of this layer: the application context, the logged-in user, toasts and screen
 * changes.
 */
public class Utils {

	/**
	 * Login saves the user under these keys.
	 */
	private static final String PREF_USER_INFO = "userInfo";
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_ACCESS_TOKEN = "accessToken";

	/**
	 * Any method that uses it throws NullPointerException until init has been called.
	 */
	private static Context sContext;

	/**
	 * Set once by the application when it is created.
	 */
	public static void init(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}

	public static String getUserId() {
		// Returns empty text when no user id has been saved.
		return getUserInfo().getString(KEY_USER_ID, "");
	}

	public static String getToken() {
		return getUserInfo().getString(KEY_ACCESS_TOKEN, "");
	}

	private static SharedPreferences getUserInfo() {
		return sContext.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void toast(String msg) {
		Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
	}

	public static boolean isListEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * Formats a number sent as text, e.g. ("12.345", "#0.00") gives "12.35". Text that is no
	 * number is returned as it is.
	 */
	public static String formatNumberStr(String number, String pattern) {
		try {
			// A null number or a bad pattern also ends in the catch, so the input is returned as
			// it came, null included.
			return new DecimalFormat(pattern).format(Double.parseDouble(number));
		} catch (Exception e) {
			return number;
		}
	}

	public static boolean isChinese(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// Covers only these three ideograph blocks, so other CJK extensions, kana and CJK
		// punctuation return false.
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
	}

	/**
	 * Starts the screen to with the extras given; ints, booleans, text and Serializable values are
	 * put under their own types, so the screen reads them back with the matching getter.
	 */
	public static void gotoActivity(Context from, Class<?> to, boolean finishFrom, KVPair... extras) {
		Intent intent = new Intent(from, to);
		// A varargs call with no extras passes an empty array, so this check matters only for an
		// explicit null.
		if (extras != null) {
			for (KVPair pair : extras) {
				Object value = pair.getValue();
				if (value instanceof Integer) {
					intent.putExtra(pair.getKey(), (Integer) value);
				} else if (value instanceof Boolean) {
					intent.putExtra(pair.getKey(), (Boolean) value);
				} else if (value instanceof String) {
					intent.putExtra(pair.getKey(), (String) value);
				} else if (value instanceof Serializable) {
					intent.putExtra(pair.getKey(), (Serializable) value);
				}
			}
		}
		from.startActivity(intent);
		// finish runs after startActivity, so the new screen is started before this one closes; a
		// context that is not an Activity is never finished.
		if (finishFrom && from instanceof Activity) {
			((Activity) from).finish();
		}
	}
}
