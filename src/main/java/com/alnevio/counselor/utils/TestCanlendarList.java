/*
 * Serializable bean wrapping one list of TestCanlendar entries, read and replaced whole through
 * its getter and setter; the list starts null.
 */
package com.alnevio.counselor.utils;

import java.io.Serializable;
import java.util.List;

/*
 * 日历集合列表Bean
 */
public class TestCanlendarList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<TestCanlendar> lists;

	public List<TestCanlendar> getLists() {
		return lists;
	}

	public void setLists(List<TestCanlendar> lists) {
		this.lists = lists;
	}
}
