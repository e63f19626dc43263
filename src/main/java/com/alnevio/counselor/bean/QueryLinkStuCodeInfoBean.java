/*
 * Gson maps code and the RESQueryLinkStuCodeInfo body by field name; getData returns null when the
 * reply has no data.
 */
package com.alnevio.counselor.bean;

import message.customerlink.msg.RESQueryLinkStuCodeInfo;

/**
 * Reply to querylinkstucodeinfo: what linking the student code involves.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryLinkStuCodeInfoBean extends BaseBean {

	private String code;
	private RESQueryLinkStuCodeInfo data;

	public String getCode() {
		return code;
	}

	public RESQueryLinkStuCodeInfo getData() {
		return data;
	}
}
