/*
 * Builds the form parameters for a class lookup. Every field goes as text, and customerId with
 * cusPhoneId name whom the sign-up is for.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Asks for a class by its class code before a customer signs up for it (action
 * "queryclassdetail").
 */
public class REQQueryClassDetail implements Serializable {

    private String userId;
    private String accessToken;
    private String classCode;
    private int customerId;
    private int cusPhoneId;

    /**
     * Values are stored as passed and are read only in getRequestParams.
     */
    public REQQueryClassDetail(String userId, String accessToken, String classCode, int customerId, int cusPhoneId) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.classCode = classCode;
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "queryclassdetail");
        params.put("userId", "" + userId);
        params.put("accessToken", "" + accessToken);
        // Sent as given with no trimming, and a null code goes as the text "null".
        params.put("classCode", "" + classCode);
        params.put("customerId", "" + customerId);
        params.put("cusPhoneId", "" + cusPhoneId);
        return params;
    }
}
