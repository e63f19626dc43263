/*
 * Holds a customer id together with an int isAccepted value and has no request-building logic. It
 * can be created empty and filled through the setters, or built with both values at once.
 */
package message.customermanagement.msg;

import java.io.Serializable;

public class RESAcceptCustomer implements Serializable {

    private int customerId;
    private int isAccepted;

    public RESAcceptCustomer(){
    }

    public RESAcceptCustomer(int customerId, int isAccepted) {
        this.customerId = customerId;
        this.isAccepted = isAccepted;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getIsAccepted() {
        return isAccepted;
    }

    public void setIsAccepted(int isAccepted) {
        this.isAccepted = isAccepted;
    }
}
