/*
 * Prefixes the number with tel: and starts ACTION_CALL from the given context, so spaces or dashes
 * in phone go into the URI unchanged.
 */
package com.alnevio.counselor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a number at once (needs the call permission), as the customer lists do.
 */
public class CallPhoneUtils {

	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}
}
