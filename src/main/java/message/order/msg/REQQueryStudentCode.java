/*
 * Builds the form parameters for looking up the student codes tied to one customer phone. The
 * ints, the caller's userId and the accessToken all go as text.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Asks for the student codes of a customer's phone (action "querystudentcode").
 */
public class REQQueryStudentCode implements Serializable {

    private String userId;
    private String accessToken;
    private int customerId;
    private int cusPhoneId;

    public REQQueryStudentCode(String userId, String accessToken, int customerId, int cusPhoneId) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "querystudentcode");
        params.put("userId", "" + userId);
        params.put("accessToken", "" + accessToken);
        // Both ids are sent: customerId names the customer and cusPhoneId picks one of that
        // customer's phones.
        params.put("customerId", "" + customerId);
        params.put("cusPhoneId", "" + cusPhoneId);
        return params;
    }
}
