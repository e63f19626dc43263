/*
 * Holds the reply to the student search: the customer ID, a count of students found, and the list
 * of student and class entries.
 */
package message.customerlink.msg;

import java.io.Serializable;
import java.util.List;

import message.customerlink.data.CustomerClassInfo;

public class RESQueryStuInfos implements Serializable {

	private int customerId;
	/**
	 * Stored as received and not checked against the list size, so use the list's own size when
	 * iterating.
	 */
	private int messageCount; //查询返回的生员数
	private List<CustomerClassInfo> customerClassInfo; //生员与班级信息
	
	public RESQueryStuInfos() {
		
	}
	
	public RESQueryStuInfos(int customerId, int messageCount, List<CustomerClassInfo> customerClassInfo) {
		super();
		this.customerId = customerId;
		this.messageCount = messageCount;
		// The caller's list is kept as is, without a copy.
		this.customerClassInfo = customerClassInfo;
	}
	
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public int getMessageCount() {
		return messageCount;
	}
	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}
	public List<CustomerClassInfo> getCustomerClassInfo() {
		return customerClassInfo;
	}

	public void setCustomerClassInfo(List<CustomerClassInfo> customerClassInfo) {
		this.customerClassInfo = customerClassInfo;
	}
}
