/*
 * Builds the login form: the constructor keeps the account, the password and the client code, and
 * getRequestParams sends them as text under a fixed action.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Login request (action "sellorlogin"). email is the account with its mail domain, password as
 * EncodeUtils.encodeXOR gives it, appType the client (APIConstants.IOS 1, ANDROID 2).
 */
public class REQSellorLogin implements Serializable {

    private String email;
    private String password;
    private int appType;

    public REQSellorLogin(String email, String password, int appType) {
        this.email = email;
        this.password = password;
        this.appType = appType;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "sellorlogin");
        params.put("email", "" + email);
        // The password is sent exactly as passed in; no encoding happens here, so the caller must
        // pass it already encoded.
        params.put("password", "" + password);
        params.put("appType", "" + appType);
        return params;
    }
}
