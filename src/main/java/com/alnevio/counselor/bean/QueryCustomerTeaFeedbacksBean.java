/*
 * Gson maps code and the RESQueryCustomerTeaFeedbacks body by field name; a reply without data
 * leaves getData returning null.
 */
package com.alnevio.counselor.bean;

import message.customerextdata.msg.RESQueryCustomerTeaFeedbacks;

/**
 * Reply to querycustomerteafeedbacks: teacher feedback grouped by year.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryCustomerTeaFeedbacksBean extends BaseBean {

	private String code;
	private RESQueryCustomerTeaFeedbacks data;

	public String getCode() {
		return code;
	}

	public RESQueryCustomerTeaFeedbacks getData() {
		return data;
	}
}
