/*
 * Builds the request that asks for a student code's link status for one customer. Its fields come
 * from the constructor or the setters, and getRequestParams then turns them into form parameters.
 */
package message.customerlink.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQueryLinkStuCodeInfo implements Serializable {

	private String userId;
	private int customerId;
	private String stuCode;
	
	public REQQueryLinkStuCodeInfo() {
		
	}
	
	public REQQueryLinkStuCodeInfo(String userId, int customerId, String stuCode) {
		super();
		this.userId = userId;
		this.customerId = customerId;
		this.stuCode = stuCode;
	}

	/**
	 * Must match the action value that getRequestParams puts in the parameters.
	 */
	public String getActionName() {
		return "querylinkstucodeinfo";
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

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "querylinkstucodeinfo");
		// Each value is joined to an empty string, so a null field is sent as the text null and a
		// customerId of 42 as "42".
		params.put("userId", "" + userId);
		params.put("customerId", "" + customerId);
		params.put("stuCode", "" + stuCode);
		return params;
	}
}
