/*
 * Both levels are filled by Gson: the outer code, and a nested Data whose three String fields
 * match the reply's keys by name. The update flags stay strings, so they are compared as text, not
 * as numbers.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;

/**
 * Reply to checkappversion: where the newest build is and whether an update is asked for or
 * forced ("0" = no). Gson reads the whole reply into it; the code stays text.
 */
public class CheckAppVersionBean extends BaseBean {

	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Serializable, so the Data object can be put into an Intent or a Bundle.
	 */
	public static class Data implements Serializable {

		private String path;
		private String isRequireUpdate;
		private String forceUpdate;

		public String getPath() {
			return path;
		}

		public String getIsRequireUpdate() {
			return isRequireUpdate;
		}

		public String getForceUpdate() {
			return forceUpdate;
		}
	}
}
