/*
 * Quick-login request that carries email, xdfUserID, nickname and token, and turns them into four
 * parameters plus action sellorquicklogin for an HTTP call.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 快速登录
 */
public class REQSellorQuickLogin implements Serializable {
    /**
     * 用户邮箱
     */
    private String email;
    /**
     * 平台用户id
     */
    private String xdfUserID;
    /**
     * 用户昵称或名字
     */
    private String nickName;
    /**
     * 页面Token
     */
    private String accessToken;

    public REQSellorQuickLogin() {
    }

    /**
     * All four arguments are Strings, in the order email, xdfUserID, nickname, token, so a swapped
     * pair compiles without complaint.
     */
    public REQSellorQuickLogin(String email, String xdfUserID, String nickName, String accessToken) {
        this.email = email;
        this.xdfUserID = xdfUserID;
        this.nickName = nickName;
        this.accessToken = accessToken;
    }

    /**
     * Returns the literal that is also written as the action parameter in getRequestParams.
     */
    public String getActionName() {
        return "sellorquicklogin";
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "sellorquicklogin");
        // Each value is turned into a string, so any field left unset is sent as the text null
        // rather than left out.
        params.put("email", "" + email);
        params.put("xdfUserID", "" + xdfUserID);
        params.put("nickName", "" + nickName);
        // The token is sent as an ordinary form parameter alongside the others.
        params.put("accessToken", "" + accessToken);
        return params;
    }


}
