/*
 * Request for adding a comment: it holds a user id and text and turns them into RequestParams for
 * an HTTP call with action addcomment.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAddComment implements Serializable{
    /**
     * 用户id
     */
    private String userId;
    /**
     * 内容
     */
    private String content;


    public REQAddComment(){}

    public REQAddComment(String userId,String content){
        this.userId = userId;
        this.content = content;

    }

    /**
     * Returns the same literal that getRequestParams sends as the action, so the two must change
     * together.
     */
    public String getActionName() {
        return "addcomment";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "addcomment");
        // String concatenation turns a null field into the text null rather than leaving the
        // parameter out.
        params.put("userId", ""+userId);
        params.put("content", ""+content);
        return  params;
    }


}
