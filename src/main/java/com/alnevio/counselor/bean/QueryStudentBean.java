/*
 * Has no code field, so only data is kept. getStudentCodes returns the list Gson built, or null
 * when the key is absent, so taking the first code needs a null and size check.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the student code query: the student codes linked to the customer, the first one is
 * used for the order. Gson reads the whole reply into it.
 */
public class QueryStudentBean extends BaseBean {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {

		private List<String> studentCodes;

		public List<String> getStudentCodes() {
			return studentCodes;
		}
	}
}
