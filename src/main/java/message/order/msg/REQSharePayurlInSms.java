/*
 * Builds the form parameters for sending one order's pay link by SMS. The contact is given by
 * phone and nickName, the order by orderId and orderNo, and every value goes as text.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Sends an order's pay link by SMS to one contact (action "sharepayurlinsms"). customerId and
 * cusPhoneId name the customer as the other order requests do; 0 when the caller has none.
 */
public class REQSharePayurlInSms implements Serializable {

    private String userId;
    private String phone;
    private String nickName;
    private int orderId;
    private String orderNo;
    private int customerId;
    private int cusPhoneId;

    public REQSharePayurlInSms(String userId, String phone, String nickName, int orderId, String orderNo, int customerId, int cusPhoneId) {
        this.userId = userId;
        this.phone = phone;
        this.nickName = nickName;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "sharepayurlinsms");
        // Unlike the other order requests here, no accessToken is sent, and userId alone names the
        // caller.
        params.put("userId", "" + userId);
        // phone is sent as given with no format check here, and a null phone becomes the text
        // "null".
        params.put("phone", "" + phone);
        params.put("nickName", "" + nickName);
        params.put("orderId", "" + orderId);
        params.put("orderNo", "" + orderNo);
        params.put("customerId", "" + customerId);
        params.put("cusPhoneId", "" + cusPhoneId);
        return params;
    }
}
