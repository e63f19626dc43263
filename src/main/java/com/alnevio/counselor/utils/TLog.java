/*
 * Sends error-level messages through the shared LogUtils logger for the given tag.
 */
package com.alnevio.counselor.utils;

import com.drasato.uplanner.common.log.LogUtils;

/**
 * Logs under a tag through the common log, which keeps one logger per tag.
 */
public class TLog {

	public static void e(String tag, String msg) {
		LogUtils.getLogger(tag).e(msg);
	}
}
