/*
 * Gson sets code and the RESCancelRemarks body by field name; a reply without data leaves getData
 * returning null.
 */
package com.alnevio.counselor.bean;

import message.customer.msg.RESCancelRemarks;

/**
 * Reply to cancelremarks: the remark as it reads after the revoke.
 * Gson reads the whole reply into it; the code stays text.
 */
public class CancelBean extends BaseBean {

	private String code;
	private RESCancelRemarks data;

	public String getCode() {
		return code;
	}

	public RESCancelRemarks getData() {
		return data;
	}
}
