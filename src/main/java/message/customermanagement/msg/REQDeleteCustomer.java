/*
 * Packages one delete-customer request, a user id plus a numeric customer id, as form parameters
 * for the async HTTP client. getRequestParams reads the fields when called, so setters applied
 * before it take effect. The action text there must stay equal to getActionName's.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQDeleteCustomer implements Serializable {

    private String userId;
    private int customerId;

    public REQDeleteCustomer(){
    }

    public REQDeleteCustomer(String userId,int customerId){
        this.userId = userId;
        this.customerId = customerId;
    }

    public String getActionName(){
        return "deletecustomer";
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
        paramsMap.put("action","deletecustomer");
        paramsMap.put("userId",""+userId);
        // An unset customerId is sent as "0", since int fields default to zero.
        paramsMap.put("customerId",""+customerId);
        return paramsMap;
    }

}
