/*
 * Packages a global-delete request for one customer id on behalf of a user. It has the same shape
 * as the plain delete request but uses its own action text. getRequestParams reads the current
 * fields and sends both as strings, and the action literal there must match getActionName.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQGlobalDeleteCustomer implements Serializable {

    private String userId;
    private int customerId;

    public REQGlobalDeleteCustomer(){
    }

    public REQGlobalDeleteCustomer(String userId,int customerId){
        this.userId = userId;
        this.customerId = customerId;
    }

    public String getActionName(){
        return "globaldeletecustomer";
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
        paramsMap.put("action","globaldeletecustomer");
        paramsMap.put("userId",""+userId);
        // A customerId left at its default goes out as "0".
        paramsMap.put("customerId",""+customerId);
        return paramsMap;
    }

}
