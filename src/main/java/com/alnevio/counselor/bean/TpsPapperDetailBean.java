/*
 * Gson maps code and the RESTpsPapperDetail body by field name; getData returns null when the
 * reply has no data.
 */
package com.alnevio.counselor.bean;

import message.tpspapper.msg.RESTpsPapperDetail;

/**
 * Reply to the paper detail request: the QR code and the paper address.
 * Gson reads the whole reply into it; the code stays text.
 */
public class TpsPapperDetailBean extends BaseBean {

	private String code;
	private RESTpsPapperDetail data;

	public String getCode() {
		return code;
	}

	public RESTpsPapperDetail getData() {
		return data;
	}
}
