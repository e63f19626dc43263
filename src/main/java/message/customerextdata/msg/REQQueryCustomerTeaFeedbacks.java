/*
 * Requests the feedback history list under the action "querycustomerteafeedbacks", using the same
 * four fields as the class-list request. The reply, RESQueryCustomerTeaFeedbacks, groups records
 * by year and then by day.
 */
package message.customerextdata.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 查看老师反馈历史
 */
public class REQQueryCustomerTeaFeedbacks implements Serializable{

	/** 用户ID */
	private String userId;
	/** 咨询id */
	private int customerId;
	/** 学员编号 */
	private String stuCode;
	/** 校区编号 */
	private String schoolId;
	
	public REQQueryCustomerTeaFeedbacks(){}

	/**
	 * The three string arguments can be swapped without a compile error, so keep the order userId,
	 * customerId, stuCode, schoolId.
	 */
	public REQQueryCustomerTeaFeedbacks(String userId, int customerId, String stuCode, String schoolId) {
		this.userId = userId;
		this.customerId = customerId;
		this.stuCode = stuCode;
		this.schoolId = schoolId;
	}

	public String getActionName() {
		return "querycustomerteafeedbacks";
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
		// Five keys are sent: the action plus four fields. A null string is sent as "null", and
		// customerId goes out as decimal text, e.g. 42 as "42".
		params.put("userId", userId+"");
		params.put("customerId", customerId+"");
		params.put("stuCode", stuCode+"");
		params.put("schoolId", schoolId+"");
		
		return params;
	}
}
