/*
 * Response holder for the intent-customer search, carrying the matched customers as a list of
 * CustomerSimpleInfo.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.CustomerSimpleInfo;

/**
 * 搜索意向客户列表的消息（response）
 */
public class RESSearchIntentCustomer implements Serializable{
    /**
     * The caller's list is stored as given, not copied, and this class does not check it for null
     * or empty.
     */
    private List<CustomerSimpleInfo> customerSimpleInfo;

    public RESSearchIntentCustomer(){}

    public RESSearchIntentCustomer(List<CustomerSimpleInfo> customerSimpleInfo){
        this.customerSimpleInfo = customerSimpleInfo;
    }

    public List<CustomerSimpleInfo> getCustomerSimpleInfo() {
        return customerSimpleInfo;
    }

    public void setCustomerSimpleInfo(List<CustomerSimpleInfo> customerSimpleInfo) {
        this.customerSimpleInfo = customerSimpleInfo;
    }
}
