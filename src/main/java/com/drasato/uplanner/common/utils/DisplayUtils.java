/*
 * Converts dip to pixels using the display density.
 */
package com.drasato.uplanner.common.utils;

import android.content.Context;

/**
 * Unit conversions for the screen.
 */
public class DisplayUtils {

	public static int dip2px(Context context, float dipValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3dip at density 1.5 gives 4.5 +
		// 0.5 = 5, where plain truncation would give 4.
		return (int) (dipValue * density + 0.5f);
	}
}
