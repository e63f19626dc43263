/*
 * Gson maps code and the RESQueryTpsPaperList body by field name; getData returns null when the
 * reply has no data.
 */
package com.alnevio.counselor.bean;

import message.tpspapper.msg.RESQueryTpsPaperList;

/**
 * Reply to querytpspaperlist: the papers that can be sent, grouped by grade.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QueryTpsPaperListBean extends BaseBean {

	private String code;
	private RESQueryTpsPaperList data;

	public String getCode() {
		return code;
	}

	public RESQueryTpsPaperList getData() {
		return data;
	}
}
