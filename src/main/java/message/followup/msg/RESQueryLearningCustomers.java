/*
 * Wraps the reply's customerLearnSimpleInfo list. A missing list stays null rather than empty, so
 * check it with Utils.isListEmpty before use.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.CustomerLearnSimpleInfo;

/**
 * Reply data of querylearningcustomers: the customers in one learning state.
 */
public class RESQueryLearningCustomers implements Serializable {

    private List<CustomerLearnSimpleInfo> customerLearnSimpleInfo;

    public List<CustomerLearnSimpleInfo> getCustomerLearnSimpleInfo() {
        return customerLearnSimpleInfo;
    }
}
