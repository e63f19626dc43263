/*
 * Static helpers whose only shared state is the one reused Toast; toasts are built on the
 * application context, so they hold no screen.
 */
package com.alnevio.counselor.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Toasts and small text and date helpers used by many screens.
 */
public class CommonUtils {

	private static Toast mToast;

	/**
	 * One toast is reused, so a new text replaces the one still showing instead of queuing behind it.
	 */
	public static void showTextToast(Context context, String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

	/**
	 * A longer toast in the middle of the screen.
	 */
	public static void showCustomToast(Context context, String msg) {
		Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static boolean hasDigit(String content) {
		// find accepts a single digit anywhere, so "ab3" gives true; the pattern is compiled again
		// on every call.
		return Pattern.compile("\\d").matcher(content).find();
	}

	public static int getYear() {
		// Read from a Calendar in the device's default time zone, at the moment of the call.
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * The month and the day of a date text: its groups of digits, after the year when there is
	 * one, e.g. "2016-05-12" gives ["05", "12"] and "5月12日" gives ["5", "12"].
	 */
	public static List<String> getMonthDay(String date) {
		List<String> parts = new ArrayList<String>();
		Matcher m = Pattern.compile("\\d+").matcher(date);
		while (m.find()) {
			parts.add(m.group());
		}
		// With three or more groups, the first is taken as the year and dropped, and the next two
		// are kept. With fewer, the list is returned as it is, so "12日" gives ["12"] and text
		// without digits gives an empty list.
		if (parts.size() > 2) {
			parts = parts.subList(1, 3);
		}
		return parts;
	}
}
