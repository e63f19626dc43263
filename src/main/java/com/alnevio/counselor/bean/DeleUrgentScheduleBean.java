/*
 * The result text sits one level down, so reading it takes getData().getResult(), and getData is
 * null when the reply has no data object.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;

/**
 * Reply to deleurgentschedule: the result text is shown to the user.
 * Gson reads the whole reply into it; the code stays text.
 */
public class DeleUrgentScheduleBean extends BaseBean {

	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {

		private String result;

		public String getResult() {
			return result;
		}
	}
}
