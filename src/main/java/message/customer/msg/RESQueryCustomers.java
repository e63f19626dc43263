/*
 * Holds a list of ResCustomer records in resCustomers; the list is stored and returned as the same
 * object, with no copying or null check.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.ResCustomer;

public class RESQueryCustomers implements Serializable {

    private List<ResCustomer> resCustomers;

    public RESQueryCustomers(){
    }

    public RESQueryCustomers(List<ResCustomer> resCustomers) {
        this.resCustomers = resCustomers;
    }

    public List<ResCustomer> getResCustomers() {
        return resCustomers;
    }

    public void setResCustomers(List<ResCustomer> resCustomers) {
        this.resCustomers = resCustomers;
    }
}
