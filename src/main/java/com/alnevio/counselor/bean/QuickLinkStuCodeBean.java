/*
 * Gson sets the single code field by name; it stays null if the reply leaves it out.
 */
package com.alnevio.counselor.bean;

/**
 * Reply to quicklinkstucode. Only the code is read.
 * Gson reads the whole reply into it; the code stays text.
 */
public class QuickLinkStuCodeBean extends BaseBean {

	private String code;

	public String getCode() {
		return code;
	}
}
