/*
 * Builds the commitstoreorder request, which carries an amount where the sign-up request carries a
 * class code: user id, access token, student code, customer and phone ids, the stored amount,
 * client type and two more identity strings. Values enter through the nine-argument constructor or
 * the setters, and getRequestParams writes the action key and then each field as text. The action
 * literal is repeated in getActionName and must match it.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCommitStoreOrder implements Serializable {

    /**
     * 提交存班订单的
     提交存班订单行为名称：commitstoreorder
     登陆后返回的编号
     学生编号的编号
     电销返回的学生信息的编号
     电销返回的号码相关的编号
     实际缴纳的金额 就是输入的金额
     客户端类型
     */

    private String userId;
    private String accessToken;
    private String studentCode;
    private int customerId;
    private int cusPhoneId;
    /**
     * The amount stays the text that was entered, e.g. "1500.00", and is passed on unchanged;
     * nothing here parses, rounds or checks it, so any format reaches the server.
     */
    private String storeAmount;
    private int clientType;
    private String xdfUserId;
    private String xdfNickName;

    public REQCommitStoreOrder() {
    }

    /**
     * Unlike the sign-up request, studentCode comes before customerId and cusPhoneId here, so code
     * that builds both requests cannot reuse one argument order.
     */
    public REQCommitStoreOrder(String userId, String accessToken,
                               String studentCode, int customerId, int cusPhoneId,
                               String storeAmount, int clientType, String xdfUserId,
                               String xdfNickName) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.studentCode = studentCode;
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
        this.storeAmount = storeAmount;
        this.clientType = clientType;
        this.xdfUserId = xdfUserId;
        this.xdfNickName = xdfNickName;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "commitstoreorder";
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

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCusPhoneId() {
        return cusPhoneId;
    }

    public void setCusPhoneId(int cusPhoneId) {
        this.cusPhoneId = cusPhoneId;
    }

    public String getStoreAmount() {
        return storeAmount;
    }

    public void setStoreAmount(String storeAmount) {
        this.storeAmount = storeAmount;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getXdfUserId() {
        return xdfUserId;
    }

    public void setXdfUserId(String xdfUserId) {
        this.xdfUserId = xdfUserId;
    }

    public String getXdfNickName() {
        return xdfNickName;
    }

    public void setXdfNickName(String xdfNickName) {
        this.xdfNickName = xdfNickName;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action", "commitstoreorder");
        params.put("userId", "" + userId);
        params.put("accessToken",""+accessToken);
        params.put("studentCode",""+studentCode);
        params.put("customerId",""+customerId);
        params.put("cusPhoneId",""+cusPhoneId);
        // A null amount is sent as "null", since concatenation does no checking before the value
        // is put.
        params.put("storeAmount",""+storeAmount);
        params.put("clientType",""+clientType);
        // xdfUserId and xdfNickName get the same text conversion, so unset values become "null".
        params.put("xdfUserId",""+xdfUserId);
        params.put("xdfNickName",""+xdfNickName);
        return params;
    }
}
