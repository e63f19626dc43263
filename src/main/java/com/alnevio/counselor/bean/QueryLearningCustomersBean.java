/*
 * Gson fills code, msg and the RESQueryLearningCustomers body by field name; a key the reply lacks
 * leaves its field null, so getData can return null.
 */
package com.alnevio.counselor.bean;

import message.followup.msg.RESQueryLearningCustomers;

/**
 * Reply to querylearningcustomers: the customers in one learning state.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryLearningCustomersBean extends BaseBean {

	private String code;
	private String msg;
	private RESQueryLearningCustomers data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public RESQueryLearningCustomers getData() {
		return data;
	}
}
