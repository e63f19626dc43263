/*
 * Holds a single ResCustomerRemark value in currentResCustomerRemark, set through the constructor
 * or the setter and read through the getter; there is no other state or behaviour.
 */
package message.customer.msg;

import java.io.Serializable;

import message.customer.data.ResCustomerRemark;

public class RESCancelRemarks implements Serializable {

    /**
     * Stays null when the no-argument constructor is used and the setter is never called.
     */
    private ResCustomerRemark currentResCustomerRemark;

    public RESCancelRemarks(){
    }

    public RESCancelRemarks(ResCustomerRemark currentResCustomerRemark) {
        this.currentResCustomerRemark = currentResCustomerRemark;
    }
    public ResCustomerRemark getCurrentResCustomerRemark() {
        return currentResCustomerRemark;
    }

    public void setCurrentResCustomerRemark(ResCustomerRemark currentResCustomerRemark) {
        this.currentResCustomerRemark = currentResCustomerRemark;
    }
}
