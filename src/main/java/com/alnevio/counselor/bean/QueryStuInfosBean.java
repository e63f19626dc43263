/*
 * Gson maps code and the RESQueryStuInfos body by field name; getData returns null when the reply
 * has no data.
 */
package com.alnevio.counselor.bean;

import message.customerlink.msg.RESQueryStuInfos;

/**
 * Reply to querystuinfos: the student codes found and their classes.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryStuInfosBean extends BaseBean {

	private String code;
	private RESQueryStuInfos data;

	public String getCode() {
		return code;
	}

	public RESQueryStuInfos getData() {
		return data;
	}
}
