/*
 * Stores one inquiry as text fields: an id, a creation date, an interest level, the intended
 * project, course and class, a remark and a creator name. OCrmStudent keeps a list of these, one
 * student to many inquiries.
 */
package message.customerocrm.data;

import java.io.Serializable;

public class OCrmInquiry implements Serializable
{
	/**
	 * All fields are Strings left null until set. The creation date is kept as text, so this class
	 * does no parsing or ordering by date.
	 */
	private String inquiryId;
	private String inquiryCreatedDate;
	private String interestLevel;
	private String intendedProject;
	private String intendedCourse;
	private String intendedClass;
	private String remark;
	private String createUserName;
	
	public String getInquiryId()
	{
		return inquiryId;
	}
	/**
	 * Setters keep the value exactly as passed, with no trimming or checks.
	 */
	public void setInquiryId(String inquiryId)
	{
		this.inquiryId = inquiryId;
	}
	public String getInquiryCreatedDate()
	{
		return inquiryCreatedDate;
	}
	public void setInquiryCreatedDate(String inquiryCreatedDate)
	{
		this.inquiryCreatedDate = inquiryCreatedDate;
	}
	public String getInterestLevel()
	{
		return interestLevel;
	}
	public void setInterestLevel(String interestLevel)
	{
		this.interestLevel = interestLevel;
	}
	public String getIntendedProject()
	{
		return intendedProject;
	}
	public void setIntendedProject(String intendedProject)
	{
		this.intendedProject = intendedProject;
	}
	public String getIntendedCourse()
	{
		return intendedCourse;
	}
	public void setIntendedCourse(String intendedCourse)
	{
		this.intendedCourse = intendedCourse;
	}
	public String getIntendedClass()
	{
		return intendedClass;
	}
	public void setIntendedClass(String intendedClass)
	{
		this.intendedClass = intendedClass;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public String getCreateUserName()
	{
		return createUserName;
	}
	public void setCreateUserName(String createUserName)
	{
		this.createUserName = createUserName;
	}
	
	
}
