package com.alnevio.counselor.bean;

import java.util.List;

import message.customer.data.ResCustomerPhone;

public  class NamePhoneBean{
	private int canFallBack;

	public int getCanFallBack() {
		return canFallBack;
	}

	public void setCanFallBack(int canFallBack) {
		this.canFallBack = canFallBack;
	}

	private String group;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	private int sysSource;//0表示手动添加，1表示来自91系统

	public int getSysSource() {
		return sysSource;
	}

	public void setSysSource(int sysSource) {
		this.sysSource = sysSource;
	}

	private int learnState; //学习状态
	private String learnStateDesc;//学习状态描述
	
	
	public int getLearnState() {
		return learnState;
	}

	public void setLearnState(int learnState) {
		this.learnState = learnState;
	}

	public String getLearnStateDesc() {
		return learnStateDesc;
	}

	public void setLearnStateDesc(String learnStateDesc) {
		this.learnStateDesc = learnStateDesc;
	}

	private String cusLinkMan;//客户姓名

	/**
	 * Shown in the row and used as the number dialed when the row's phone area is tapped.
	 */
	private String linkManPhone;//电话号码

	private String customerId;//客户ID

	private int cusPhoneId;//电话ID

	
	private String createTime;//加入时间
	
	private int isShowNew;

	private String studentCode;//学号
	
	private String lastfollowTimeDesc;//跟进时间描述
	
	private int followUpState;//跟进状态
	
	private int intentState;//意向状态
	
	private String classBeginDate;//开课时间
	
	private String submitDate;//报名时间
	
	private String followUpStatusDesc;//意向状态描述

	/**
	 * The setter stores the list it is given, so the bean shares that list with the caller; it is
	 * left out of toString.
	 */
	private List<ResCustomerPhone> customerPhones;
	
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getIsShowNew() {
		return isShowNew;
	}

	public void setIsShowNew(int isShowNew) {
		this.isShowNew = isShowNew;
	}

	public int getCusPhoneId() {
		return cusPhoneId;
	}

	public void setCusPhoneId(int cusPhoneId) {
		this.cusPhoneId = cusPhoneId;
	}

	private int isDefault;

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public String getCusLinkMan() {
		return cusLinkMan;
	}

	public void setCusLinkMan(String cusLinkMan) {
		this.cusLinkMan = cusLinkMan;
	}

	public String getLinkManPhone() {
		return linkManPhone;
	}

	public void setLinkManPhone(String linkManPhone) {
		this.linkManPhone = linkManPhone;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getStudentCode() {
		return studentCode;
	}

	public void setStudentCode(String studentCode) {
		this.studentCode = studentCode;
	}

	public String getLastfollowTimeDesc() {
		return lastfollowTimeDesc;
	}

	public void setLastfollowTimeDesc(String lastfollowTimeDesc) {
		this.lastfollowTimeDesc = lastfollowTimeDesc;
	}

	public String getClassBeginDate() {
		return classBeginDate;
	}

	public void setClassBeginDate(String classBeginDate) {
		this.classBeginDate = classBeginDate;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public int getFollowUpState() {
		return followUpState;
	}

	public void setFollowUpState(int followUpState) {
		this.followUpState = followUpState;
	}

	public int getIntentState() {
		return intentState;
	}

	public void setIntentState(int intentState) {
		this.intentState = intentState;
	}

	public String getFollowUpStatusDesc() {
		return followUpStatusDesc;
	}

	public void setFollowUpStatusDesc(String followUpStatusDesc) {
		this.followUpStatusDesc = followUpStatusDesc;
	}

    public List<ResCustomerPhone> getCustomerPhones() {
        return customerPhones;
    }

    public void setCustomerPhones(List<ResCustomerPhone> customerPhones) {
        this.customerPhones = customerPhones;
    }

    /**
     * Prints fields in an order unlike their declarations, starting with isDefault; strings are
     * wrapped in single quotes and a null one prints as 'null'.
     */
    @Override
	public String toString() {
		return "NamePhoneBean{isDefault=" + isDefault + ", cusLinkMan='"
				+ cusLinkMan + "', linkManPhone='" + linkManPhone
				+ "', customerId='" + customerId + "', cusPhoneId=" + cusPhoneId
				+ ", createTime='" + createTime + "', isShowNew=" + isShowNew
				+ ", studentCode='" + studentCode + "', lastfollowTimeDesc='"
				+ lastfollowTimeDesc + "', followUpState=" + followUpState
				+ ", intentState=" + intentState + ", classBeginDate='"
				+ classBeginDate + "', submitDate='" + submitDate
				+ "', followUpStatusDesc='" + followUpStatusDesc
				+ "', learnStateDesc='"+learnStateDesc+"', learnState="+learnState+", sysSource="+sysSource+", group='"+group+"', canFallBack="+canFallBack+"}";
	}

	

}
