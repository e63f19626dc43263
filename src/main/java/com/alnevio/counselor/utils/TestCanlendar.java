/*
 * A Serializable type with no fields that fixes its serialVersionUID at 1.
 */
package com.alnevio.counselor.utils;

import java.io.Serializable;

/*
 * 日历集合列表中的一项（TestCanlendarList）
 */
public class TestCanlendar implements Serializable {

	private static final long serialVersionUID = 1L;
}
