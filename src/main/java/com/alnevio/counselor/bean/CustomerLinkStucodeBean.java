/*
 * Gson sets code and the RESCustomerLinkStucode body by field name; getData returns null when the
 * reply carries no data.
 */
package com.alnevio.counselor.bean;

import message.customer.msg.RESCustomerLinkStucode;

/**
 * Reply to customerlinkstucode: the customer after the student code was linked.
 * Gson reads the whole reply into it; the code stays text.
 */
public class CustomerLinkStucodeBean extends BaseBean {

	private String code;
	private RESCustomerLinkStucode data;

	public String getCode() {
		return code;
	}

	public RESCustomerLinkStucode getData() {
		return data;
	}
}
