/*
 * Holds a list of CustomerChannelType entries and nothing else. The list is kept by reference, so
 * whoever supplied it can still change what getCustomerChannelType returns.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.CustomerChannelType;

public class RESCustomerSourceDic implements Serializable{
    private List<CustomerChannelType> customerChannelType;
    public RESCustomerSourceDic(){}

    public RESCustomerSourceDic(List<CustomerChannelType> customerChannelType) {
        this.customerChannelType = customerChannelType;
    }

    public List<CustomerChannelType> getCustomerChannelType() {
        return customerChannelType;
    }

    public void setCustomerChannelType(List<CustomerChannelType> customerChannelType) {
        this.customerChannelType = customerChannelType;
    }
}
