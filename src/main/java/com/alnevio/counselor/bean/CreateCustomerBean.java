/*
 * Unlike most replies, this one has setters for code, msg and data, so a reply object can also be
 * built or changed in code. Gson still writes the fields directly by name and does not go through
 * the setters.
 */
package com.alnevio.counselor.bean;

import message.customer.msg.RESCreateCustomer;

/**
 * Reply to createcustomer and modifycustomer (the customer as saved), also read for
 * createurgentschedule and modifyurgentschedule, whose data carries only the result text.
 * Gson reads the whole reply into it; the code stays text.
 */
public class CreateCustomerBean extends BaseBean {

	private String code;
	private String msg;
	private RESCreateCustomer data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public RESCreateCustomer getData() {
		return data;
	}

	public void setData(RESCreateCustomer data) {
		this.data = data;
	}
}
