/*
 * Turns a user id and comment text into request parameters for the addcomment action, reading the
 * fields at the moment getRequestParams runs.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAddComment implements Serializable {
    private String userId;
    private String content;

    public REQAddComment() {
    }

    public REQAddComment(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }



    public String getActionName() {
        return "addcomment";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        params.put("userId",""+userId);
        // The content is passed as plain text; a null value becomes the string null, and an empty
        // comment stays an empty string.
        params.put("content",""+content);
        return params;
    }
}
