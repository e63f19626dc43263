/*
 * Empty serializable base type with a fixed serialVersionUID of 1.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public BaseBean() {
	
	}
}
