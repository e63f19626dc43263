/*
 * Wraps the reply's list of customers. The list stays null when the reply omits it, so check it
 * with Utils.isListEmpty.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.CustomerSimpleInfo;

/**
 * Reply data of queryintentcustomers: the customers in one intent state.
 */
public class RESQueryIntentCustomers implements Serializable {

    private List<CustomerSimpleInfo> customerSimpleInfo;

    public List<CustomerSimpleInfo> getCustomerSimpleInfo() {
        return customerSimpleInfo;
    }
}
