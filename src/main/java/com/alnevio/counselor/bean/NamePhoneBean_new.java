/*
 * Plain holder for one contact phone entry: customer name, phone number, cusPhoneId, isDefault and
 * flagOper, each read and written through unchecked accessors. All int fields stay 0 until set,
 * and toString lists the five fields in declaration order with strings unquoted.
 */
package com.alnevio.counselor.bean;

public class NamePhoneBean_new {

	private String cusLinkMan; // 客户姓名
	private String linkManPhone; // 电话号码
	private int flagOper;
	private int cusPhoneId; // 电话ID
	private int isDefault;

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

	public int getFlagOper() {
		return flagOper;
	}

	public void setFlagOper(int flagOper) {
		this.flagOper = flagOper;
	}

	public int getCusPhoneId() {
		return cusPhoneId;
	}

	public void setCusPhoneId(int cusPhoneId) {
		this.cusPhoneId = cusPhoneId;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	

	@Override
	public String toString() {
		return "NamePhoneBean_new [cusLinkMan=" + cusLinkMan
				+ ", linkManPhone=" + linkManPhone + ", flagOper=" + flagOper
				+ ", cusPhoneId=" + cusPhoneId + ", isDefault=" + isDefault
				+ "]";
	}


}
