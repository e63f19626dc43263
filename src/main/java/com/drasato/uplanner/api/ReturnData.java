/*
 * Holds one backend reply, filled from JSON since it has no setters; isSuccess compares code with
 * APIConstants.BIZ_SUCCESS, and T is the type of data for each request.
 */
package com.drasato.uplanner.api;

import java.io.Serializable;

/**
 * A reply of the backend as its JSON carries it: {"code":1,"msg":"...","data":{...}}.
 */
public class ReturnData<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;
	private String msg;
	private T data;

	public boolean isSuccess() {
		return code == APIConstants.BIZ_SUCCESS;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
