/*
 * Builds request parameters for the updateaccountuser action from one account id; the parameter
 * set holds just the action name and that id.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQUpdateAccountUser implements Serializable {
    private String accountId;

    public REQUpdateAccountUser() {
    }

    public REQUpdateAccountUser(String accountId) {
        this.accountId = accountId;
    }

    public String getActionName() {
        return "updateaccountuser";
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        // A null accountId, as left by the no-argument constructor, becomes the text null.
        params.put("accountId",""+accountId);
        return params;
    }
}
