/*
 * Gson fills code, msg and data by their field names without setters; any key missing from the
 * reply leaves its field null, so getData can return null.
 */
package com.alnevio.counselor.bean;

import message.customer.msg.RESAppSearchCustomers;

/**
 * Reply to appsearchcustomers: the customers found for the key words.
 * Gson reads the whole reply into it; the code stays text.
 */
public class AppSearchCustomersBean extends BaseBean {

	private String code;
	private String msg;
	private RESAppSearchCustomers data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public RESAppSearchCustomers getData() {
		return data;
	}
}
