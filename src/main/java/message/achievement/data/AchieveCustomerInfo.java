/*
 * Holds one customer row, an int id and eight text fields, each read and written only through its
 * own getter and setter with no checks or conversion.
 */
package message.achievement.data;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization; every field is an int
 * or a String, so nothing else is needed for that to work.
 */
public class AchieveCustomerInfo implements Serializable
{
	private int customerId;
	private String stuName;
	private String contanctName;
	private String contanctPhone;
	private String inputTime;
	private String groupName;
	private String followStatusDesc;
	private String school;
	private String grade;
	/**
	 * The no-arg constructor leaves customerId at 0 and every String field null until a setter
	 * runs.
	 */
	public AchieveCustomerInfo()
	{
	}
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public String getStuName() {
		return stuName;
	}
	public void setStuName(String stuName) {
		this.stuName = stuName;
	}
	public String getContanctName() {
		return contanctName;
	}
	public void setContanctName(String contanctName) {
		this.contanctName = contanctName;
	}
	public String getContanctPhone() {
		return contanctPhone;
	}
	public void setContanctPhone(String contanctPhone) {
		this.contanctPhone = contanctPhone;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getFollowStatusDesc() {
		return followStatusDesc;
	}
	public void setFollowStatusDesc(String followStatusDesc) {
		this.followStatusDesc = followStatusDesc;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}

}
