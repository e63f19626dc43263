/*
 * Packs a user id, customer id and paper URL into request parameters for the sharepappersms
 * action; getRequestParams reads the current field values, so setters must run before it is
 * called.
 */
package message.tpspapper.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSharePapperSms implements Serializable {
    private String userId;
    private int customerId;
    private String papperUrl;

    public REQSharePapperSms() {
    }

    public REQSharePapperSms(String userId, int customerId, String papperUrl) {
        this.userId = userId;
        this.customerId = customerId;
        this.papperUrl = papperUrl;
    }

    public String getActionName() {
        return "sharepappersms";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getPapperUrl() {
        return papperUrl;
    }

    public void setPapperUrl(String papperUrl) {
        this.papperUrl = papperUrl;
    }

    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        params.put("userId",""+userId);
        params.put("customerId",""+customerId);
        // Concatenation turns each value into text, so a null papperUrl goes out as the literal
        // string null rather than being left out, and customerId goes out as decimal digits.
        params.put("papperUrl",""+papperUrl);
        return params;
    }
}
