/*
 * Keeps only the data object of the reply; a code key in the JSON is dropped because no field
 * takes it.
 */
package com.alnevio.counselor.bean;

import message.user.msg.RESSellorLogin;

/**
 * Reply to the counsellor login: the logged-in user.
 * Gson reads the whole reply into it.
 */
public class LoginUserBean extends BaseBean {

	private RESSellorLogin data;

	public RESSellorLogin getData() {
		return data;
	}
}
