/*
 * Top level of the feedback tree: a year string plus that year's day groups, each of which holds
 * individual feedback records. The feedback history reply carries a list of these year groups.
 */
package message.customerextdata.data;

import java.io.Serializable;
import java.util.List;

/**
 * 班主任反馈年份实体
 */
public class CustomerYearFeedBacks implements Serializable{

	/** 年份 */
	private String yearDate;
	
	/** 此年的每天反馈信息 */
	private List<CustomerDayFeedBacks> customerDayFeedBacks;

	public String getYearDate() {
		return yearDate;
	}

	public void setYearDate(String yearDate) {
		this.yearDate = yearDate;
	}

	public List<CustomerDayFeedBacks> getCustomerDayFeedBacks() {
		return customerDayFeedBacks;
	}

	public void setCustomerDayFeedBacks(List<CustomerDayFeedBacks> customerDayFeedBacks) {
		this.customerDayFeedBacks = customerDayFeedBacks;
	}
}
