/*
 * Logging switch and tag, copied into each LogUtils when it is created.
 */
package com.drasato.uplanner.common.log;

public interface LogConfig {
	public static boolean DEBUG_SWITCH = true;
	public static final String APP_NAME = "U规划";
}
