/*
 * Packages one accept-customer request as form parameters for the android-async-http client.
 * Callers set userId and customerId through a constructor or the setters, then call
 * getRequestParams, which reads the fields at that moment. The action text it sends must stay
 * equal to what getActionName returns, since the two literals are written separately.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAcceptCustomer implements Serializable {

    private String userId;
    private int customerId;

    public REQAcceptCustomer(){
    }

    public REQAcceptCustomer(String userId,int customerId){
        this.userId = userId;
        this.customerId = customerId;
    }

    public String getActionName(){
        return "acceptcustomer";
    }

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

    public RequestParams getRequestParams(){
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","acceptcustomer");
        // Prefixing "" turns a null userId into the text "null" and a customerId of 42 into "42".
        paramsMap.put("userId",""+userId);
        paramsMap.put("customerId",""+customerId);
        return paramsMap;
    }

}
