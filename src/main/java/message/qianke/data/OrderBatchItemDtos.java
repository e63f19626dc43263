/*
 * Describes one item of an order batch as a Serializable object: student, business item, course,
 * class and card codes as strings, plus an int IsHighEndClass. Fields start null or zero and are
 * set only through the setters.
 */
package message.qianke.data;

import java.io.Serializable;

public class OrderBatchItemDtos implements Serializable {

	private String sStudentCode;
	private String sBusinessItemCode;
	/**
	 * IsHighEndClass is an int, so it takes any value, not only zero or one; the capitalised field
	 * name is reached in the setter past the lower-case parameter isHighEndClass.
	 */
	private int IsHighEndClass;
	private String sCourseCode;
	private String sClassCode;
	private String sCardCode;
	private String sCrmStudentCode;

	
	
	public String getSStudentCode() {
		return sStudentCode;
	}

	public void setSStudentCode(String sStudentCode) {
		this.sStudentCode = sStudentCode;
	}

	public String getSBusinessItemCode() {
		return sBusinessItemCode;
	}

	public void setSBusinessItemCode(String sBusinessItemCode) {
		this.sBusinessItemCode = sBusinessItemCode;
	}

	public int getIsHighEndClass() {
		return IsHighEndClass;
	}

	public void setIsHighEndClass(int isHighEndClass) {
		IsHighEndClass = isHighEndClass;
	}

	public String getSCourseCode() {
		return sCourseCode;
	}

	public void setSCourseCode(String sCourseCode) {
		this.sCourseCode = sCourseCode;
	}

	public String getSClassCode() {
		return sClassCode;
	}

	public void setSClassCode(String sClassCode) {
		this.sClassCode = sClassCode;
	}

	public String getSCardCode() {
		return sCardCode;
	}

	public void setSCardCode(String sCardCode) {
		this.sCardCode = sCardCode;
	}

	public String getSCrmStudentCode() {
		return sCrmStudentCode;
	}

	public void setSCrmStudentCode(String sCrmStudentCode) {
		this.sCrmStudentCode = sCrmStudentCode;
	}

}
