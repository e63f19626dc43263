/*
 * Holds two shared named loggers, one for network calls and one for everything else. Each accessor
 * returns the cached field or fetches the logger by name from LogUtils.
 */
package com.drasato.uplanner.common.log;

public class Logger {

	private static final String NET = "【接口】";
	private static final String OTHER = "【其他】";
	/**
	 * During static initialisation net is still null, so log_net fetches it from LogUtils; later
	 * calls return the field.
	 */
	public static LogUtils net = log_net();
	public static LogUtils other = log_other();

	public static LogUtils log_net() {
		return log(net, NET);
	}

	public static LogUtils log_other() {
		return log(other, OTHER);
	}

	private static LogUtils log(LogUtils lu, String name) {
		if (lu == null) {
			lu = LogUtils.getLogger(name);
		}
		return lu;
	}
}
