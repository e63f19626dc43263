/*
 * Builds the parameters for the "querycustomerclassinfos" action from a user ID, a customer ID, a
 * student code and a school ID. getRequestParams reads the fields at call time, so every setter
 * call must come before it. The matching reply shape is RESQueryCustomerClassInfos.
 */
package message.customerextdata.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 请求班级列表
 */
public class REQQueryCustomerClassInfos implements Serializable{

	/** 用户ID */
	private String userId;
	/** 咨询id */
	private int customerId;
	/** 学员编号 */
	private String stuCode;
	/** 校区编号 */
	private String schoolId;
	
	
	public REQQueryCustomerClassInfos(){}

	public REQQueryCustomerClassInfos(String userId, int customerId, String stuCode, String schoolId) {
		this.userId = userId;
		this.customerId = customerId;
		this.stuCode = stuCode;
		this.schoolId = schoolId;
	}

	public String getActionName() {
		return "querycustomerclassinfos";
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public String getStuCode() {
		return stuCode;
	}
	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
	}
	public String getSchoolId() {
		return schoolId;
	}
	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", getActionName());
		// Each value becomes text by appending "": a null string field is sent as the literal
		// "null", and a customerId of 0 is sent as "0".
		params.put("userId", userId+"");
		params.put("customerId", customerId+"");
		params.put("stuCode", stuCode+"");
		params.put("schoolId", schoolId+"");
		
		return params;
	}
}
