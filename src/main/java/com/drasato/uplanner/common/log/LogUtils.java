/*
 * Named loggers cached by name in a static table, all writing to the Android log under the app
 * tag. Each message is prefixed with the logger name, thread, and the caller's file, line and
 * method, found by walking the current stack. The on/off switch is copied from LogConfig when a
 * logger is built, so changing it later leaves existing loggers unchanged.
 */
package com.drasato.uplanner.common.log;

import android.util.Log;

import java.util.Hashtable;

public class LogUtils {
	private static Hashtable<String, LogUtils> sLoggerTable = new Hashtable<String, LogUtils>();

	private boolean isOpen = LogConfig.DEBUG_SWITCH;
	private String appName = LogConfig.APP_NAME;
	private String mUserName = "";

	private LogUtils(String mUserName) {
		super();
		this.mUserName = mUserName;
	}

	/**
	 * Repeated calls with the same name return the same cached instance.
	 */
	public static LogUtils getLogger(String userName) {
		LogUtils classLogger = sLoggerTable.get(userName);
		if (classLogger == null) {
			classLogger = new LogUtils(userName);
			sLoggerTable.put(userName, classLogger);
		}
		return classLogger;
	}

	/**
	 * Skips native frames, Thread frames and LogUtils' own frames, so the first remaining frame is
	 * the caller. That yields, for example, "【接口】[ main: Foo.java:42 run ]". It returns null only
	 * if every frame was skipped.
	 */
	private String getFunctionName() {
		String result = null;
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();

		if (sts != null) {
			for (StackTraceElement st : sts) {
				if (st.isNativeMethod()) {
					continue;
				}

				if (st.getClassName().equals(Thread.class.getName())) {
					continue;
				}

				if (st.getClassName().equals(this.getClass().getName())) {
					continue;
				}

				return mUserName + "[ " + Thread.currentThread().getName() + ": " + st.getFileName() + ":"
						+ st.getLineNumber() + " " + st.getMethodName() + " ]";
			}
		}
		return result;
	}

	public void i(Object msg) {
		if (isOpen) {
			String name = getFunctionName();
			if (name != null) {
				Log.i(appName, name + " - " + msg);
			} else {
				// Without caller info only the message text is logged.
				Log.i(appName, msg.toString());
			}
		}
	}

	public void d(Object msg) {
		if (isOpen) {
			String name = getFunctionName();
			if (name != null) {
				Log.d(appName, name + " - " + msg);
			} else {
				Log.d(appName, msg.toString());
			}
		}
	}

	public void v(Object msg) {
		if (isOpen) {
			String name = getFunctionName();
			if (name != null) {
				Log.v(appName, name + " - " + msg);
			} else {
				Log.v(appName, msg.toString());
			}
		}
	}

	public void w(Object msg) {
		if (isOpen) {
			String name = getFunctionName();
			if (name != null) {
				Log.w(appName, name + " - " + msg);
			} else {
				Log.w(appName, msg.toString());
			}
		}
	}

	public void e(Object msg) {
		if (isOpen) {
			String name = getFunctionName();
			if (name != null) {
				Log.e(appName, name + " - " + msg);
			} else {
				Log.e(appName, msg.toString());
			}
		}
	}

	/**
	 * Logs the exception's stack trace under the fixed text "error", with no caller prefix.
	 */
	public void e(Exception ex) {
		if (isOpen) {
			Log.e(appName, "error", ex);
		}
	}

	public void e(String log, Throwable tr) {
		if (isOpen) {
			String line = getFunctionName();
			// The logger name appears twice here, since getFunctionName's result already starts
			// with it.
			Log.e(appName, "{Thread:" + Thread.currentThread().getName() + "}" + "[" + mUserName + line + ":] "
					+ log + "\n", tr);
		}
	}

	/**
	 * Always logs at error level, with no caller prefix.
	 */
	public void s(String str) {
		if (isOpen) {
			Log.e(appName, str);
		}
	}
}
