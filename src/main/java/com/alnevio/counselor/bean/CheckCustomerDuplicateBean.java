/*
 * Pairs the code with a RESCheckCustomerDuplicate body; Gson maps both by field name, and getData
 * returns null when the reply has no data.
 */
package com.alnevio.counselor.bean;

import message.customermanagement.msg.RESCheckCustomerDuplicate;

/**
 * Reply to the duplicate-customer check: the customers that share a phone or the name.
 * Gson reads the whole reply into it; the code stays text.
 */
public class CheckCustomerDuplicateBean extends BaseBean {

	private String code;
	private RESCheckCustomerDuplicate data;

	public String getCode() {
		return code;
	}

	public RESCheckCustomerDuplicate getData() {
		return data;
	}
}
