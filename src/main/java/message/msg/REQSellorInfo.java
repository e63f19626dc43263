/*
 * Request for a user's detail record, sending only the user id under action sellorinfo.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 获取用户的详细信息的消息（request）
 */
public class REQSellorInfo implements Serializable {
    private String userId;

    public REQSellorInfo() {
    }

    public REQSellorInfo(String userId) {
        this.userId = userId;
    }

    /**
     * Duplicates the action literal in getRequestParams, so the two have to stay in step.
     */
    public String getActionName() {
        return "sellorinfo";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "sellorinfo");
        // A null userId is sent as the text null.
        params.put("userId", "" + userId);
        return params;
    }


}
