/*
 * Builds the student search request for one customer, searching by name, phone and student code.
 * getRequestParams copies all five fields into form parameters under the action querystuinfos,
 * which getActionName also returns.
 */
package message.customerlink.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQueryStuInfos implements Serializable {

	private String userId;
	private int customerId;
	private String stuName; //生员姓名
	private String stuPhone; //生员手机号码
	private String stuCode; //生员号
	
	public REQQueryStuInfos() {
		
	}
	
	/**
	 * Every search field is stored as given, and none is checked or required here.
	 */
	public REQQueryStuInfos(String userId, int customerId, String stuName, String stuPhone, String stuCode) {
		super();
		this.userId = userId;
		this.customerId = customerId;
		this.stuName = stuName;
		this.stuPhone = stuPhone;
		this.stuCode = stuCode;
	}

	public String getActionName() {
		return "querystuinfos";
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

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public String getStuPhone() {
		return stuPhone;
	}

	public void setStuPhone(String stuPhone) {
		this.stuPhone = stuPhone;
	}

	public String getStuCode() {
		return stuCode;
	}

	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
	}

	/**
	 * Builds a new parameter set on each call, so later setter calls only affect requests built
	 * after them.
	 */
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "querystuinfos");
		params.put("userId", "" + userId);
		params.put("customerId", "" + customerId);
		// All three search fields are always sent, so an unset one goes out as the text null
		// instead of being left out.
		params.put("stuName", "" + stuName);
		params.put("stuPhone", "" + stuPhone);
		params.put("stuCode", "" + stuCode);
		return params;
	}
}
