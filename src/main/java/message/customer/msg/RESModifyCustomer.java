/*
 * Holds the reply to a customer modification: a customer id, a phone id and a result text, filled
 * by the three-argument constructor or by the setters.
 */
package message.customer.msg;

import java.io.Serializable;

public class RESModifyCustomer implements Serializable{

    private int customerId;
    private int cusPhoneId;
    private String result;

    public RESModifyCustomer(){
    }

    /**
     * customerId and cusPhoneId are both int and adjacent, so passing them in the wrong order
     * still compiles.
     */
    public RESModifyCustomer(int customerId, int cusPhoneId, String result) {
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
        this.result = result;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCusPhoneId() {
        return cusPhoneId;
    }

    public void setCusPhoneId(int cusPhoneId) {
        this.cusPhoneId = cusPhoneId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
