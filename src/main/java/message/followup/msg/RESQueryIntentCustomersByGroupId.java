/*
 * Response holder for a group-id lookup of intent customers, carrying one list of
 * CustomerSimpleInfo that is set by the constructor or setter and read back unchanged.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.CustomerSimpleInfo;

/**
 * 根据群组id查找意向客户的消息（response）
 */
public class RESQueryIntentCustomersByGroupId implements Serializable{
    /**
     * Stored by reference, not copied: the getter returns the very list the caller passed in, so
     * later changes by the caller show through.
     */
    private List<CustomerSimpleInfo> customerSimpleInfo;

    public RESQueryIntentCustomersByGroupId(){}

    public RESQueryIntentCustomersByGroupId(List<CustomerSimpleInfo> customerSimpleInfo){
        this.customerSimpleInfo = customerSimpleInfo;
    }

    public List<CustomerSimpleInfo> getCustomerSimpleInfo() {
        return customerSimpleInfo;
    }

    public void setCustomerSimpleInfo(List<CustomerSimpleInfo> customerSimpleInfo) {
        this.customerSimpleInfo = customerSimpleInfo;
    }
}
