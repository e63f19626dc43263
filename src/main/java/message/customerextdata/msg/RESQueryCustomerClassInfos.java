/*
 * Reply for the class list, split into two lists of class info: classes the customer is attending
 * and expired classes. Neither list is created here, so an instance from the no-argument
 * constructor returns null for both until they are set.
 */
package message.customerextdata.msg;

import java.io.Serializable;
import java.util.List;

import message.customerextdata.data.CusClassInfo;

/**
 * 返回班级列表信息
 */
public class RESQueryCustomerClassInfos implements Serializable{

	/** 客户所学班级信息列表*/
	private List<CusClassInfo> customerLearningClassInfos;
	/** 客户已过期班级信息列表*/
	private List<CusClassInfo> customerOldClassInfos;
	
	public RESQueryCustomerClassInfos() {}
	

	/**
	 * The lists are stored as given, so later changes the caller makes to them show through the
	 * getters.
	 */
	public RESQueryCustomerClassInfos(List<CusClassInfo> customerLearningClassInfos, List<CusClassInfo> customerOldClassInfos) {
		this.customerLearningClassInfos = customerLearningClassInfos;
		this.customerOldClassInfos = customerOldClassInfos;
	}

	public List<CusClassInfo> getCustomerLearningClassInfos() {
		return customerLearningClassInfos;
	}
	public void setCustomerLearningClassInfos(List<CusClassInfo> customerLearningClassInfos) {
		this.customerLearningClassInfos = customerLearningClassInfos;
	}
	public List<CusClassInfo> getCustomerOldClassInfos() {
		return customerOldClassInfos;
	}
	public void setCustomerOldClassInfos(List<CusClassInfo> customerOldClassInfos) {
		this.customerOldClassInfos = customerOldClassInfos;
	}
	
}
