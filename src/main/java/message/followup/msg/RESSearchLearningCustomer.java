/*
 * Response holder for the learner search, with the same shape as the intent-customer search
 * response: a single list of CustomerSimpleInfo.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.CustomerSimpleInfo;

/**
 * 学员搜索列表的消息（response）
 */
public class RESSearchLearningCustomer implements Serializable{
    /**
     * Held by reference, so the getter returns the same list object that the constructor or setter
     * received.
     */
    private List<CustomerSimpleInfo> customerSimpleInfo;

    public RESSearchLearningCustomer(){}

    public RESSearchLearningCustomer(List<CustomerSimpleInfo> customerSimpleInfo){
        this.customerSimpleInfo = customerSimpleInfo;
    }

    public List<CustomerSimpleInfo> getCustomerSimpleInfo() {
        return customerSimpleInfo;
    }

    public void setCustomerSimpleInfo(List<CustomerSimpleInfo> customerSimpleInfo) {
        this.customerSimpleInfo = customerSimpleInfo;
    }
}
