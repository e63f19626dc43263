/*
 * Checks a tag or alias against one pattern that is compiled once when the class loads and reused
 * on every call.
 */
package com.alnevio.counselor.jpush;

import java.util.regex.Pattern;

/**
 * Helpers for the push service.
 */
public class ExampleUtil {

	/**
	 * The push service takes tags and aliases made of letters, digits, Chinese characters and
	 * _ ! @ # $ & * + = . | only.
	 */
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA5a-zA-Z0-9_!@#$&*+=.|]+$");

	/**
	 * The whole string must match, so an empty string, or one disallowed character anywhere, gives
	 * false.
	 */
	public static boolean isValidTagAndAlias(String s) {
		return TAG_ALIAS.matcher(s).matches();
	}
}
