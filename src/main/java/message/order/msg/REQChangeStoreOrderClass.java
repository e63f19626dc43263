/*
 * Builds the changestoreorderclass request from a user id, order id and number, the target class
 * code and an access token. The fields are filled through the constructor or setters and turned
 * into form parameters by getRequestParams, whose action value repeats the literal from
 * getActionName.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQChangeStoreOrderClass implements Serializable {

    /**
     * 存班订单更换班级
     操作行为：changestoreorderclass
     登陆后返回的编号
     订单编号
     更换班级的班级编号
     */

    private String userId;
    private int orderId;
    private String orderNo;
    private String classCode;
    private String accessToken;

    public REQChangeStoreOrderClass() {
    }

    /**
     * orderNo, classCode and accessToken are consecutive string parameters, so passing them out of
     * order compiles and only the server would notice.
     */
    public REQChangeStoreOrderClass(String userId, int orderId, String orderNo,
                                    String classCode, String accessToken) {
        this.userId = userId;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.classCode = classCode;
        this.accessToken = accessToken;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "changestoreorderclass";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action","changestoreorderclass");
        // Each value becomes text by concatenation, so a null field is sent as "null" and an
        // orderId of 0 as "0".
        params.put("userId", ""+userId);
        params.put("orderId",""+orderId);
        params.put("orderNo",""+orderNo);
        params.put("classCode",""+classCode);
        params.put("accessToken",""+accessToken);
        return params;
    }
}
