/*
 * Holds a class's name and opening year as a serializable pair of strings, which callers read and
 * write only through plain getters and setters.
 */
package message.customerlink.data;

import java.io.Serializable;

public class ClassInfo implements Serializable {

	private String className; //班级名称
	private String classOpenYear; //开班年份
	
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getClassOpenYear() {
		return classOpenYear;
	}
	public void setClassOpenYear(String classOpenYear) {
		this.classOpenYear = classOpenYear;
	}
}
