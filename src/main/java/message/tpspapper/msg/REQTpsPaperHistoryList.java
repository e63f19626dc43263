/*
 * Produces request parameters for the tpspaperhistorylist action from a user id and a customer id,
 * building a new RequestParams from the current fields on each getRequestParams call.
 */
package message.tpspapper.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQTpsPaperHistoryList implements Serializable {
    private String userId;
    private int customerId;

    public REQTpsPaperHistoryList() {
    }

    public REQTpsPaperHistoryList(String userId, int customerId) {
        this.userId = userId;
        this.customerId = customerId;
    }


    public String getActionName() {
        return "tpspaperhistorylist";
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
        RequestParams params = new RequestParams();
        // The action value comes from getActionName, so changing that constant changes the action
        // named in every request built here.
        params.put("action",getActionName());
        params.put("userId",""+userId);
        params.put("customerId",""+customerId);
        return params;
    }
}
