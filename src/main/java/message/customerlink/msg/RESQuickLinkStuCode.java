/*
 * Holds the reply to the quick-link request: a customer ID and a student code, stored and returned
 * without checks.
 */
package message.customerlink.msg;

import java.io.Serializable;

public class RESQuickLinkStuCode implements Serializable {

	private int customerId; //联行客ID
	private String stuCode; //生员号
	
	public RESQuickLinkStuCode() {
		
	}
	
	/**
	 * Either constructor may be used, and the empty one leaves customerId at 0 and stuCode null.
	 */
	public RESQuickLinkStuCode(int customerId, String stuCode) {
		super();
		this.customerId = customerId;
		this.stuCode = stuCode;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getStuCode() {
		return stuCode;
	}

	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
	}
}
