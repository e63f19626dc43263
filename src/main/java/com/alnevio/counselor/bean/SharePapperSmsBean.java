/*
 * Gson maps code and the RESSharePapperSms body by field name; getData is null without data.
 */
package com.alnevio.counselor.bean;

import message.tpspapper.msg.RESSharePapperSms;

/**
 * Reply to sharepappersms.
 * Gson reads the whole reply into it; the code stays text.
 */
public class SharePapperSmsBean extends BaseBean {

	private String code;
	private RESSharePapperSms data;

	public String getCode() {
		return code;
	}

	public RESSharePapperSms getData() {
		return data;
	}
}
