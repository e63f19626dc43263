/*
 * Builds a request that hands several customers, given as string ids, to the account in
 * toSellorAccountId. getRequestParams puts the user id, the id list and the target account into a
 * fresh RequestParams, under the same action text that getActionName returns.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONArray;

public class REQDispatchCustomerResource implements Serializable {

    private String userId;
    /**
     * Ids here are strings, unlike the int customerId used by the single-customer requests.
     */
    private List<String> customerIds;
    private String toSellorAccountId;

    public REQDispatchCustomerResource(){

    }

    public REQDispatchCustomerResource(String userId,List<String> customerIds,String toSellorAccountId){
        this.userId = userId;
        this.customerIds = customerIds;
        this.toSellorAccountId = toSellorAccountId;
    }

    public String getActionName(){
        return "dispatchcustomerresource";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<String> customerIds) {
        this.customerIds = customerIds;
    }

    public String getToSellorAccountId() {
        return toSellorAccountId;
    }

    public void setToSellorAccountId(String toSellorAccountId) {
        this.toSellorAccountId = toSellorAccountId;
    }

    public RequestParams getRequestParams(){
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","dispatchcustomerresource");
        paramsMap.put("userId",""+userId);
        // json-lib encodes the whole list at once, so the ids "7" and "9" travel as the single
        // value ["7","9"] under customerIds.
        paramsMap.put("customerIds", JSONArray.fromObject(customerIds).toString());
        paramsMap.put("toSellorAccountId",""+toSellorAccountId);
        return paramsMap;
    }


}
