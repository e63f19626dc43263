/*
 * Requests the detail of one feedback record under the action "querycustomerteafeedbackdetail". It
 * has the same fields as the feedback list request, plus a lessonId that picks the lesson.
 * getRequestParams turns every field into a text parameter, and the reply shape is
 * RESQueryCustomerTeaFeedbackDetail.
 */
package message.customerextdata.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 查看老师反馈历史详情
 */
public class REQQueryCustomerTeaFeedbackDetail implements Serializable{

	/** 用户ID */
	private String userId;
	/** 咨询id */
	private int customerId;
	/** 课程id */
	private String lessonId;
	/** 学员编号 */
	private String stuCode;
	/** 校区编号 */
	private String schoolId;
	
	public REQQueryCustomerTeaFeedbackDetail(){}

	/**
	 * The argument order is userId, customerId, lessonId, stuCode, schoolId. Three of these are
	 * strings, so swapping any of them still compiles.
	 */
	public REQQueryCustomerTeaFeedbackDetail(String userId, int customerId, String lessonId, String stuCode, String schoolId) {
		this.userId = userId;
		this.customerId = customerId;
		this.lessonId = lessonId;
		this.stuCode = stuCode;
		this.schoolId = schoolId;
	}

	public String getActionName() {
		return "querycustomerteafeedbackdetail";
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
	public String getLessonId() {
		return lessonId;
	}
	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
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
		params.put("userId", userId+"");
		params.put("customerId", customerId+"");
		// A null lessonId is sent as the text "null" rather than left out, so the key is present
		// in every request.
		params.put("lessonId", lessonId+"");
		params.put("stuCode", stuCode+"");
		params.put("schoolId", schoolId+"");
		
		return params;
	}
}
