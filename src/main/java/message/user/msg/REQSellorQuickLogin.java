/*
 * Collects five account values, among them an access token, and turns them into request parameters
 * for the sellorquicklogin action. Fields are filled by the five-argument constructor or by
 * setters and are read only when getRequestParams builds a fresh RequestParams, so every one of
 * them must be set before that call.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSellorQuickLogin implements Serializable {
    private String email;
    private String userId;
    private String xdfUserID;
    private String nickName;
    /**
     * Sent as an ordinary request parameter alongside the other four values.
     */
    private String accessToken;

    public REQSellorQuickLogin() {
    }

    public REQSellorQuickLogin(String email, String userId, String xdfUserID, String nickName, String accessToken) {
        this.email = email;
        this.userId = userId;
        this.xdfUserID = xdfUserID;
        this.nickName = nickName;
        this.accessToken = accessToken;
    }

    public String getActionName() {
        return "sellorquicklogin";
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXdfUserID() {
        return xdfUserID;
    }

    public void setXdfUserID(String xdfUserID) {
        this.xdfUserID = xdfUserID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        // Every value goes through string concatenation, so any field left null is sent as the
        // text null instead of being dropped, and all five keys plus the action are always
        // present.
        params.put("email",""+email);
        params.put("userId",""+userId);
        params.put("xdfUserID",""+xdfUserID);
        params.put("nickName",""+nickName);
        params.put("accessToken",""+accessToken);
        return params;
    }
}
