package com.alnevio.counselor.bean;

import message.customer.msg.RESCancelRemarks;

/**
 * Reply to cancelremarks: the remark as it reads after the revoke.
 * Gson reads the whole reply into it.
 */
public class CancelBean extends BaseBean {

	private RESCancelRemarks data;

	public RESCancelRemarks getData() {
		return data;
	}
}
