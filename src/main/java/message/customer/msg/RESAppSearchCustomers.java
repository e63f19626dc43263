/*
 * Holds the customer list returned for an app customer search, with no logic beyond storing that
 * list and handing it back.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.ResCustomer;

public class RESAppSearchCustomers implements Serializable {

    private List<ResCustomer> customers;

    public RESAppSearchCustomers(){
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public RESAppSearchCustomers(List<ResCustomer> customers) {
        this.customers = customers;
    }

    public List<ResCustomer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<ResCustomer> customers) {
        this.customers = customers;
    }
}
