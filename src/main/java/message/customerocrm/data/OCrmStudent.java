/*
 * Describes one student together with an opportunity record and that student's list of OCrmInquiry
 * entries. Scalar details (ids, dates, contact numbers, grade, school, owner email, intended
 * department and sales center, stage and assign route) are Strings read and written through paired
 * accessors. inquiryList nests the inquiries, so one object carries the student along with all of
 * them. No method reads another field, so the setters may be called in any order.
 */
package message.customerocrm.data;

import java.io.Serializable;
import java.util.List;

public class OCrmStudent implements Serializable
{
	/**
	 * Every scalar field is a String, dates and phone numbers included, so no format checks occur
	 * and unset fields stay null.
	 */
	private String studentId;
	private String studentCreatedDate;
	/**
	 * getXdf_schoolId and setXdf_schoolId map to a JavaBeans property spelled xdf_schoolId,
	 * matching the field.
	 */
	private String xdf_schoolId;
	private String student;
	private String gender;
	/**
	 * Three contact numbers are kept side by side, with no rule about which must be present.
	 */
	private String phone1;
	private String mobile1;
	private String mobile2;
	private String grade;
	private String studentSchool;
	private String opportunityId;
	private String opportunityCreatedDate;
	private String ownerEmail;
	private String intendedDepartment;
	private String intendedSalesCenter;
	private String oportunityStage;
	private String assignRoute;
	/**
	 * Null until setInquiryList is called, so a student with no list set has null here, not an
	 * empty list.
	 */
	private List<OCrmInquiry> inquiryList;
	
	public String getStudentId()
	{
		return studentId;
	}

	public void setStudentId(String studentId)
	{
		this.studentId = studentId;
	}

	public String getStudentCreatedDate()
	{
		return studentCreatedDate;
	}

	public void setStudentCreatedDate(String studentCreatedDate)
	{
		this.studentCreatedDate = studentCreatedDate;
	}

	public String getXdf_schoolId()
	{
		return xdf_schoolId;
	}

	public void setXdf_schoolId(String xdf_schoolId)
	{
		this.xdf_schoolId = xdf_schoolId;
	}

	public String getStudent()
	{
		return student;
	}

	public void setStudent(String student)
	{
		this.student = student;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public String getPhone1()
	{
		return phone1;
	}

	public void setPhone1(String phone1)
	{
		this.phone1 = phone1;
	}

	public String getMobile1()
	{
		return mobile1;
	}

	public void setMobile1(String mobile1)
	{
		this.mobile1 = mobile1;
	}

	public String getMobile2()
	{
		return mobile2;
	}

	public void setMobile2(String mobile2)
	{
		this.mobile2 = mobile2;
	}

	public String getGrade()
	{
		return grade;
	}

	public void setGrade(String grade)
	{
		this.grade = grade;
	}

	public String getStudentSchool()
	{
		return studentSchool;
	}

	public void setStudentSchool(String studentSchool)
	{
		this.studentSchool = studentSchool;
	}

	public String getOpportunityId()
	{
		return opportunityId;
	}

	public void setOpportunityId(String opportunityId)
	{
		this.opportunityId = opportunityId;
	}

	public String getOpportunityCreatedDate()
	{
		return opportunityCreatedDate;
	}

	public void setOpportunityCreatedDate(String opportunityCreatedDate)
	{
		this.opportunityCreatedDate = opportunityCreatedDate;
	}

	public String getOwnerEmail()
	{
		return ownerEmail;
	}

	public void setOwnerEmail(String ownerEmail)
	{
		this.ownerEmail = ownerEmail;
	}

	public String getIntendedDepartment()
	{
		return intendedDepartment;
	}

	public void setIntendedDepartment(String intendedDepartment)
	{
		this.intendedDepartment = intendedDepartment;
	}

	public String getIntendedSalesCenter()
	{
		return intendedSalesCenter;
	}

	public void setIntendedSalesCenter(String intendedSalesCenter)
	{
		this.intendedSalesCenter = intendedSalesCenter;
	}

	public String getOportunityStage()
	{
		return oportunityStage;
	}

	public void setOportunityStage(String oportunityStage)
	{
		this.oportunityStage = oportunityStage;
	}

	public String getAssignRoute()
	{
		return assignRoute;
	}

	public void setAssignRoute(String assignRoute)
	{
		this.assignRoute = assignRoute;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * student's inquiries.
	 */
	public List<OCrmInquiry> getInquiryList()
	{
		return inquiryList;
	}

	/**
	 * Keeps the passed reference without copying, so later changes the caller makes to that list
	 * appear here too.
	 */
	public void setInquiryList(List<OCrmInquiry> inquiryList)
	{
		this.inquiryList = inquiryList;
	}
	
}
