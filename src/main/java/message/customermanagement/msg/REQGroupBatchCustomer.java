/*
 * Builds a request that assigns a list of customers, given by string id, to the group named in
 * group. Once the fields are set, getRequestParams packs the user id and the group as text and the
 * id list as one JSON array string, under the action that getActionName also returns.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONArray;

public class REQGroupBatchCustomer implements Serializable {

    private String userId;
    private List<String> customerIds;
    private String group;

    public REQGroupBatchCustomer(){}

    public REQGroupBatchCustomer(String userId, List<String> customerIds, String group) {
        this.userId = userId;
        this.customerIds = customerIds;
        this.group = group;
    }

    public String getActionName(){
        return "groupbatchcustomer";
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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public RequestParams getRequestParams() {
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","groupbatchcustomer");
        paramsMap.put("userId",""+userId);
        paramsMap.put("customerIds",JSONArray.fromObject(customerIds).toString() );
        // A null group is sent as the text "null", so an unset group reaches the server
        // differently from an empty one.
        paramsMap.put("group",""+group);
        return paramsMap;
    }

}
