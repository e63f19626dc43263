/*
 * Builds the cancelresignorder request, which carries both an int order id and a string order code
 * along with user, student and class codes. Callers fill it through the constructor or setters and
 * then call getRequestParams, which adds the action key followed by the five fields as text.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCancelResignOrder implements Serializable {

    /**
     * 行为名称：cancelresignorder
     参数为
     订单编号
     登录所返回的编号
     订单编号code
     学员编号
     班级编号
     */
    private int orderId;
    private String userId;
    private String orderCode;
    private String stuCode;
    private String classCode;

    public REQCancelResignOrder() {
    }

    /**
     * The arguments run orderId, userId, orderCode, stuCode, classCode; the last four are all
     * strings, so passing them in the wrong order still compiles and goes unnoticed.
     */
    public REQCancelResignOrder(int orderId, String userId, String orderCode, String stuCode, String classCode) {
        this.orderId = orderId;
        this.userId = userId;
        this.orderCode = orderCode;
        this.stuCode = stuCode;
        this.classCode = classCode;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "cancelresignorder";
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "cancelresignorder");
        // orderId becomes decimal text, e.g. 42 gives "42", and an unset id gives "0"; null
        // strings below become "null".
        params.put("orderId", "" + orderId);
        params.put("userId", "" + userId);
        params.put("orderCode", "" + orderCode);
        params.put("stuCode", "" + stuCode);
        params.put("classCode", "" + classCode);
        return params;
    }
}
