/*
 * Reply to the feedback history request: a list of year groups. Each year holds day groups, which
 * hold the individual feedback records, so a reader walks year, then day, then record.
 */
package message.customerextdata.msg;

import java.io.Serializable;
import java.util.List;

import message.customerextdata.data.CustomerYearFeedBacks;

/**
 * 返回老师反馈历史
 */
public class RESQueryCustomerTeaFeedbacks implements Serializable{

	/** 以年为单位，下面是具体的某年下的老师反馈信息 */
	private List<CustomerYearFeedBacks> customerYearFeedBacks;

	public RESQueryCustomerTeaFeedbacks() {}
	

	public RESQueryCustomerTeaFeedbacks(List<CustomerYearFeedBacks> customerYearFeedBacks) {
		this.customerYearFeedBacks = customerYearFeedBacks;
	}


	public List<CustomerYearFeedBacks> getCustomerYearFeedBacks() {
		return customerYearFeedBacks;
	}

	public void setCustomerYearFeedBacks(List<CustomerYearFeedBacks> customerYearFeedBacks) {
		this.customerYearFeedBacks = customerYearFeedBacks;
	}
}
