/*
 * Gson sets code and msg by field name; any data in the reply is dropped since no field takes it.
 */
package com.alnevio.counselor.bean;

/**
 * Reply to process91customers. Only the code and the message are read.
 * Gson reads the whole reply into it; the code stays text.
 */
public class Process91customersBean extends BaseBean {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
