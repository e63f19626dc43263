/*
 * Gson fills code, msg and the RESQueryIntentCustomers body by field name; a key the reply lacks
 * leaves its field null, so getData can return null.
 */
package com.alnevio.counselor.bean;

import message.followup.msg.RESQueryIntentCustomers;

/**
 * Reply to queryintentcustomers: the customers of one intent group.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryIntentCustomersBean extends BaseBean {

	private String code;
	private String msg;
	private RESQueryIntentCustomers data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public RESQueryIntentCustomers getData() {
		return data;
	}
}
