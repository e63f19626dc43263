/*
 * Builds a request that dispatches a batch of customers, each described by a DispatchCustomerData,
 * to the user in dispatchToUserId. The caller fills the list and both ids through the constructor
 * or the setters. getRequestParams then serializes the list into one JSON array string and sends
 * it with the two ids as form parameters, tagged with the action that getActionName returns.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import message.customermanagement.data.DispatchCustomerData;

import net.sf.json.JSONArray;

public class REQDispatchCustomerToSchoolSellor implements Serializable {

    private String userId;
    private List<DispatchCustomerData> dispatchCustomerData;
    private String dispatchToUserId;

    public REQDispatchCustomerToSchoolSellor(){
    }

    public REQDispatchCustomerToSchoolSellor(String userId,List<DispatchCustomerData> dispatchCustomerData,String dispatchToUserId){
        this.userId = userId;
        this.dispatchCustomerData = dispatchCustomerData;
        this.dispatchToUserId = dispatchToUserId;
    }

    public String getActionName(){
        return "dispatchcustomertoschoolsellor";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<DispatchCustomerData> getDispatchCustomerData() {
        return dispatchCustomerData;
    }

    public void setDispatchCustomerData(List<DispatchCustomerData> dispatchCustomerData) {
        this.dispatchCustomerData = dispatchCustomerData;
    }

    public String getDispatchToUserId() {
        return dispatchToUserId;
    }

    public void setDispatchToUserId(String dispatchToUserId) {
        this.dispatchToUserId = dispatchToUserId;
    }

    public RequestParams getRequestParams(){
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","dispatchcustomertoschoolsellor");
        paramsMap.put("userId",""+userId);
        // json-lib turns each DispatchCustomerData bean into a JSON object built from its
        // properties, so what the server receives depends on that class's getters.
        paramsMap.put("dispatchCustomerData", JSONArray.fromObject(dispatchCustomerData).toString());
        paramsMap.put("dispatchToUserId",""+dispatchToUserId);
        return paramsMap;
    }
}
