/*
 * Asks for one customer's details by pairing the requesting user id with a numeric customer id,
 * then renders both, plus the viewcustomer action, as form parameters.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQViewCustomer implements Serializable{

    private String userId;
    /**
     * Held as an int, so a request built with the no-argument constructor and no setCustomerId
     * call carries customerId 0.
     */
    private int customerId;

    public REQViewCustomer(){
    }

    public REQViewCustomer(String userId, int customerId) {
        this.userId = userId;
        this.customerId = customerId;
    }

    public String getActionName(){ return "viewcustomer";}

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }


    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("action", "viewcustomer");
        requestParams.put("userId",userId+"");
        requestParams.put("customerId",customerId+"");
        return requestParams;
    }
}
