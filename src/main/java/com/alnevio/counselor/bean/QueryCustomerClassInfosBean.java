/*
 * Gson maps code and the RESQueryCustomerClassInfos body by field name; a reply without data
 * leaves getData returning null.
 */
package com.alnevio.counselor.bean;

import message.customerextdata.msg.RESQueryCustomerClassInfos;

/**
 * Reply to querycustomerclassinfos: current and past classes of a customer.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryCustomerClassInfosBean extends BaseBean {

	private String code;
	private RESQueryCustomerClassInfos data;

	public String getCode() {
		return code;
	}

	public RESQueryCustomerClassInfos getData() {
		return data;
	}
}
