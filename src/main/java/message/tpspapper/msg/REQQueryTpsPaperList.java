/*
 * Builds request parameters for the querytpspaperlist action from a user id and a customer id;
 * fields come from the constructor or setters, and each getRequestParams call builds a fresh set.
 */
package message.tpspapper.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQueryTpsPaperList implements Serializable {
    private String userId;
    private int customerId;

    public REQQueryTpsPaperList() {
    }

    public REQQueryTpsPaperList(String userId, int customerId) {
        this.userId = userId;
        this.customerId = customerId;
    }



    public String getActionName() {
        return "querytpspaperlist";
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
        params.put("action",getActionName());
        // A null userId is sent as the text null, because string concatenation converts it that
        // way.
        params.put("userId",""+userId);
        // The int becomes decimal text, so customerId 42 is sent as "42", and "0" when never set.
        params.put("customerId",""+customerId);
        return params;
    }
}
