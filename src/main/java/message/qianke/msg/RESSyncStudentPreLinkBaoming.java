/*
 * Holds the result of a booking sync: the customer and phone ids, plus a code string. Each value
 * is set through the constructor or the setters and read back unchanged.
 */
package message.qianke.msg;

import java.io.Serializable;

/**
 * 同步学生预约报名结果(RES)
 */
public class RESSyncStudentPreLinkBaoming implements Serializable {
	
	private int customerId;
	private int cusPhoneId;
	/**
	 * The value is stored as given, and nothing here enforces the eight-character length described
	 * in the field note.
	 */
	private String sSTDCode;// ：8位到账字符串
	
	public RESSyncStudentPreLinkBaoming() {
		super();
	}

	public RESSyncStudentPreLinkBaoming(int customerId, int cusPhoneId,
			String sSTDCode) {
		super();
		this.customerId = customerId;
		this.cusPhoneId = cusPhoneId;
		this.sSTDCode = sSTDCode;
	}

	
	
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public int getCusPhoneId() {
		return cusPhoneId;
	}
	public void setCusPhoneId(int cusPhoneId) {
		this.cusPhoneId = cusPhoneId;
	}
	public String getSSTDCode() {
		return sSTDCode;
	}
	public void setSSTDCode(String sSTDCode) {
		this.sSTDCode = sSTDCode;
	}

	
	
	
	
	
	
}
