/*
 * The nested Data holds the student name and a list of ResStudentClass. Gson leaves either one
 * null when its key is missing, so a reply without the list makes getResStudentClasses return null
 * rather than an empty list.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;
import java.util.List;

import message.customer.data.ResStudentClass;

/**
 * Reply to viewstudentclasses: the student's name and classes for a student code. The same screen
 * reads only the code of its customerlinkstucode reply through it.
 * Gson reads the whole reply into it; the code stays text.
 */
public class ViewStudentClassesBean extends BaseBean {

	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {

		private String studName;
		private List<ResStudentClass> resStudentClasses;

		public String getStudName() {
			return studName;
		}

		public List<ResStudentClass> getResStudentClasses() {
			return resStudentClasses;
		}
	}
}
