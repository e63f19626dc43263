/*
 * Plain holder filled through its setters, starting from the no-argument constructor with every
 * field at its default. Several fields (inetntDesc, isRead, notificationID) can be written but
 * have no getter in this class. Reading those three needs reflection, as Gson serialisation uses.
 */
package com.alnevio.counselor.bean;

/**
 * One row of the notification list: a notification together with the year and day it is filed
 * under, and the customer it points to (the notification's linkCustomerId).
 */
public class NotifyResultMyBean extends BaseBean {

	private String dayDesc;
	private int year;
	private String intentState;
	private String inetntDesc;
	private String timeDesc;
	private int customerNum;
	private String notifyContent;
	private int isRead;
	private int notificationID;
	private int notifyType;
	/**
	 * Int, so it stays 0 until setCustomerId is called.
	 */
	private int customerId;

	/**
	 * An explicit no-argument constructor lets the bean start empty and be filled field by field,
	 * and Gson builds it through this constructor.
	 */
	public NotifyResultMyBean() {
	}

	public String getDayDesc() {
		return dayDesc;
	}

	public void setDayDesc(String dayDesc) {
		this.dayDesc = dayDesc;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getIntentState() {
		return intentState;
	}

	public void setIntentState(String intentState) {
		this.intentState = intentState;
	}

	public void setInetntDesc(String inetntDesc) {
		this.inetntDesc = inetntDesc;
	}

	public String getTimeDesc() {
		return timeDesc;
	}

	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}

	public int getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(int customerNum) {
		this.customerNum = customerNum;
	}

	public String getNotifyContent() {
		return notifyContent;
	}

	public void setNotifyContent(String notifyContent) {
		this.notifyContent = notifyContent;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public void setNotificationID(int notificationID) {
		this.notificationID = notificationID;
	}

	public int getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(int notifyType) {
		this.notifyType = notifyType;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
}
