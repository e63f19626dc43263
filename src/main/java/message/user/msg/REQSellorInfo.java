/*
 * Requests the sellorinfo action for one user id, packing the action name and the id into a new
 * RequestParams whenever getRequestParams is called.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSellorInfo implements Serializable {
    private String userId;

    public REQSellorInfo() {
    }

    public REQSellorInfo(String userId) {
        this.userId = userId;
    }

    public String getActionName() {
        return "sellorinfo";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        // A null id is sent as the text null rather than omitted.
        params.put("userId",""+userId);
        return params;
    }
}
