/*
 * Gson maps code and the RESTpsPaperHistoryList body by field name; a reply without data leaves
 * getData returning null.
 */
package com.alnevio.counselor.bean;

import message.tpspapper.msg.RESTpsPaperHistoryList;

/**
 * Reply to tpspaperhistorylist: the papers already sent, grouped by grade.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QTpsPaperHistoryListBean extends BaseBean {

	private String code;
	private RESTpsPaperHistoryList data;

	public String getCode() {
		return code;
	}

	public RESTpsPaperHistoryList getData() {
		return data;
	}
}
