/*
 * Packages a request that needs only the caller's user id. getRequestParams sends that id as text
 * with the action that getActionName also returns, and a null id goes out as "null".
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSellorInfoOfSchool implements Serializable {

    private String userId;

    public REQSellorInfoOfSchool(){
    }

    public REQSellorInfoOfSchool(String userId){
        this.userId = userId;
    }

    public String getActionName(){
        return "sellorinfoofschool";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestParams getRequestParams(){
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","sellorinfoofschool");
        paramsMap.put("userId",""+userId);
        return paramsMap;
    }
}
