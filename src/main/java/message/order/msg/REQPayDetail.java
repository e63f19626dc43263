/*
 * Builds the form parameters for one order's pay detail. All six values go as text: userId and
 * accessToken identify the caller, and orderId with orderNo name the order.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Asks for the pay detail of an order (action "paydetail"). stuCode and classCode may be empty.
 */
public class REQPayDetail implements Serializable {

    private String userId;
    private String accessToken;
    private int orderId;
    private String orderNo;
    private String stuCode;
    private String classCode;

    public REQPayDetail(String userId, String accessToken, int orderId, String orderNo, String stuCode, String classCode) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.stuCode = stuCode;
        this.classCode = classCode;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "paydetail");
        params.put("userId", "" + userId);
        params.put("accessToken", "" + accessToken);
        // Ints go as decimal text, so orderId 0 is sent as "0".
        params.put("orderId", "" + orderId);
        params.put("orderNo", "" + orderNo);
        // An empty stuCode is sent as empty text but a null one as "null", so pass "" when there
        // is none.
        params.put("stuCode", "" + stuCode);
        params.put("classCode", "" + classCode);
        return params;
    }
}
