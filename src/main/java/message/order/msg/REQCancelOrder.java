/*
 * Builds the cancelorder request from an int order id, user id, access token and order number, and
 * exposes them as form parameters through getRequestParams. The action literal appears both in
 * getActionName and in the params, so the two must stay equal.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCancelOrder implements Serializable {

    /**
     * 操作行为：cancelorder
     登录所返回的编号
     订单的编号
     */
    private int orderId;
    private String userId;
    /**
     * The access token is sent as an ordinary form value with the rest, and when unset it goes out
     * as "null".
     */
    private String accessToken;
    private String orderNo;

    public REQCancelOrder() {
    }

    public REQCancelOrder(int orderId, String userId, String accessToken, String orderNo) {
        this.orderId = orderId;
        this.userId = userId;
        this.accessToken = accessToken;
        this.orderNo = orderNo;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "cancelorder";
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action","cancelorder");
        // An order id left at its default is sent as "0", so the server sees a zero rather than a
        // missing field.
        params.put("orderId",""+orderId);
        params.put("userId", ""+userId);
        params.put("accessToken",""+accessToken);
        params.put("orderNo",""+orderNo);
        return params;
    }
}
