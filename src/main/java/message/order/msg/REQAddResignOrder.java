/*
 * Builds the addresignorder request from a user id, order code, student code, class code and an
 * int old-student flag. Fields come in through the constructor or setters, and getRequestParams
 * copies them in that order into form parameters after the action key.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAddResignOrder implements Serializable {

    /**
     * 调用行为：addresignorder
     登录所返回的编号
     订单编号code
     学生学号
     班级编号
     老生还是新生
     */
    private String userId;
    private String orderCode;
    private String stuCode;
    private String classCode;
    /**
     * The flag is stored as an int, not a boolean, so any value is accepted; an unset flag stays 0
     * and is sent as "0".
     */
    private int isOldStu;//老生还是新生

    public REQAddResignOrder() {
    }

    public REQAddResignOrder(String userId, String orderCode, String stuCode, String classCode, int isOldStu) {
        this.userId = userId;
        this.orderCode = orderCode;
        this.stuCode = stuCode;
        this.classCode = classCode;
        this.isOldStu = isOldStu;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "addresignorder";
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

    public int getIsOldStu() {
        return isOldStu;
    }

    public void setIsOldStu(int isOldStu) {
        this.isOldStu = isOldStu;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action","addresignorder");
        params.put("userId", ""+userId);
        params.put("orderCode",""+orderCode);
        params.put("stuCode",""+stuCode);
        params.put("classCode",""+classCode);
        // The int is appended to an empty string, so 1 becomes "1", and the string fields above
        // become "null" when unset.
        params.put("isOldStu",""+isOldStu);
        return params;
    }
}
