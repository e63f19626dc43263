/*
 * Gson fills code, msg and the RESSellorInfo body by field name; a missing key leaves its field
 * null.
 */
package com.alnevio.counselor.bean;

import message.user.msg.RESSellorInfo;

/**
 * Reply to sellorinfo: the counsellor's totals.
 * Gson reads the whole reply into it; the code stays text.
 */
public class SellorInfoBean extends BaseBean {

	private String code;
	private String msg;
	private RESSellorInfo data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public RESSellorInfo getData() {
		return data;
	}
}
