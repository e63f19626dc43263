/*
 * Wraps one ResCustomer value behind a getter and setter; the field stays null when the
 * no-argument constructor is used and nothing is set.
 */
package message.customer.msg;

import java.io.Serializable;

import message.customer.data.ResCustomer;

public class RESCustomerLinkStucode implements Serializable {

    private ResCustomer resCustomer;

    public RESCustomerLinkStucode(){
    }

    public RESCustomerLinkStucode(ResCustomer resCustomer) {
        this.resCustomer = resCustomer;
    }

    public ResCustomer getResCustomer() {
        return resCustomer;
    }

    public void setResCustomer(ResCustomer resCustomer) {
        this.resCustomer = resCustomer;
    }
}
