/*
 * Builds the commitsignuporder request from a user id, access token, customer and phone ids,
 * student code, class code, client type and two more identity strings. Callers fill it through the
 * nine-argument constructor or the setters, then call getRequestParams, which writes the action
 * key and then every field as text in declaration order. getActionName returns the same literal
 * the params carry under "action", so renaming the action means changing both.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCommitSignUpOrder implements Serializable {

    /**
     * 提交报班订单
     提交报班订单行为名称：commitsignuporder
     登陆后返回的编号
     电销返回的学生信息的编号
     电销返回的号码相关的编号
     学生编号的编号
     班级的编号
     客户端类型
     */
    private String userId;
    private String accessToken;
    /**
     * customerId and cusPhoneId are ints, so unset values are sent as "0" rather than left out.
     */
    private int customerId;
    private int cusPhoneId;
    private String studentCode;
    private String classCode;
    /**
     * The client type is an int code passed through without any check.
     */
    private int clientType;
    /**
     * These two strings are stored and sent as given, and when not supplied they go out as the
     * text "null".
     */
    private String xdfUserId;
    private String xdfNickName;

    public REQCommitSignUpOrder() {
    }

    /**
     * Argument order matters here: studentCode and classCode are adjacent strings, as are
     * xdfUserId and xdfNickName, so swapping either pair compiles without warning.
     */
    public REQCommitSignUpOrder(String userId, String accessToken,
                                int customerId, int cusPhoneId, String studentCode,
                                String classCode, int clientType,
                                String xdfUserId, String xdfNickName) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.customerId = customerId;
        this.cusPhoneId = cusPhoneId;
        this.studentCode = studentCode;
        this.classCode = classCode;
        this.clientType = clientType;
        this.xdfUserId = xdfUserId;
        this.xdfNickName = xdfNickName;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "commitsignuporder";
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

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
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
        params.put("action", "commitsignuporder");
        // Spacing around the concatenation makes no difference; each field, int or string, becomes
        // its text form, e.g. a clientType of 2 gives "2".
        params.put("userId", "" + userId);
        params.put("accessToken",""+accessToken);
        params.put("customerId",""+customerId);
        params.put("cusPhoneId",""+cusPhoneId);
        params.put("studentCode",""+studentCode);
        params.put("classCode",""+classCode);
        params.put("clientType",""+clientType);
        params.put("xdfUserId",""+xdfUserId);
        params.put("xdfNickName",""+xdfNickName);
        return params;
    }
}
