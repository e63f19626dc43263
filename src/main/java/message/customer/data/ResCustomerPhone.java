/*
 * Holds one contact phone entry for a customer through plain getters and setters, with no
 * validation of any field.
 */
package message.customer.data;

import java.io.Serializable;

public class ResCustomerPhone implements Serializable {
	/** id */
	private int cusPhoneId;
	/** 意向人 */
	private String cusLinkMan;
	/** 意向手机 */
	private String linkManPhone;
	/** 是否默认 1 是默认 0不是默认 */
	private int isDefault;

	public int getCusPhoneId() {
		return cusPhoneId;
	}

	public void setCusPhoneId(int cusPhoneId) {
		this.cusPhoneId = cusPhoneId;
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

	public int getIsDefault() {
		return isDefault;
	}

	/**
	 * Stores any int; keeping at most one default per customer is up to the code that fills the
	 * list.
	 */
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

}
