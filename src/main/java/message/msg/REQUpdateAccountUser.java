/*
 * Request sent under action updateaccountuser, with the parent account id as its only other
 * parameter.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 同步所有登陆商城的客户
 */
public class REQUpdateAccountUser implements Serializable {
    /**
     * 父账号的id
     */
    private String accountId;



    public REQUpdateAccountUser(){}

    public REQUpdateAccountUser(String accountId){
        this.accountId = accountId;
    }

    /**
     * Must equal the action value written in getRequestParams.
     */
    public String getActionName() {
        return "updateaccountuser";
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "updateaccountuser");
        // The id is sent as text, and an unset id becomes the string null.
        params.put("accountId", ""+accountId);
        return  params;
    }

}
