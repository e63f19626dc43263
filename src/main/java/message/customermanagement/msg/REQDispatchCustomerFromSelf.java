/*
 * Builds a request that moves one customer from the calling user to another user, naming both the
 * source customer id and a target customer id. Values come from the four-argument constructor or
 * the setters and are read by getRequestParams when it runs. That method sends each value as text
 * under a key equal to its field name, alongside the action that getActionName also returns.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQDispatchCustomerFromSelf implements Serializable {

    private String userId;
    private int customerId;
    private String dispatchToUserId;
    /**
     * A second customer id paired with dispatchToUserId; it is stored and sent separately from
     * customerId, so the two values may differ.
     */
    private int dispatchToCustomerId;

    public REQDispatchCustomerFromSelf(){
    }

    public REQDispatchCustomerFromSelf(String userId,int customerId,String dispatchToUserId,int dispatchToCustomerId){
        this.userId = userId;
        this.customerId = customerId;
        this.dispatchToUserId = dispatchToUserId;
        this.dispatchToCustomerId = dispatchToCustomerId;
    }

    public String getActionName(){
        return "dispatchcustomerfromself";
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

    public String getDispatchToUserId() {
        return dispatchToUserId;
    }

    public void setDispatchToUserId(String dispatchToUserId) {
        this.dispatchToUserId = dispatchToUserId;
    }

    public int getDispatchToCustomerId() {
        return dispatchToCustomerId;
    }

    public void setDispatchToCustomerId(int dispatchToCustomerId) {
        this.dispatchToCustomerId = dispatchToCustomerId;
    }

    public RequestParams getRequestParams(){
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","dispatchcustomerfromself");
        paramsMap.put("userId",""+userId);
        paramsMap.put("customerId",""+customerId);
        // A null dispatchToUserId is sent as the text "null", not omitted.
        paramsMap.put("dispatchToUserId",""+dispatchToUserId);
        paramsMap.put("dispatchToCustomerId",""+dispatchToCustomerId);
        return paramsMap;
    }

}
