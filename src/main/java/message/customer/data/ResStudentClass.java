/*
 * Declares only className, so that is all of a class that is kept.
 */
package message.customer.data;

import java.io.Serializable;

/**
 * One class of a student, as viewstudentclasses lists it.
 */
public class ResStudentClass implements Serializable {

	private String className; //班级名称

	public String getClassName() {
		return className;
	}
}
