/*
 * Builds the request that links a student code to a customer in one step. It sends the same three
 * fields as the link-status query and differs only in the action name.
 */
package message.customerlink.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQuickLinkStuCode implements Serializable {

	private String userId;
	private int customerId;
	private String stuCode;
	
	public REQQuickLinkStuCode() {
		
	}
	
	public REQQuickLinkStuCode(String userId, int customerId, String stuCode) {
		super();
		this.userId = userId;
		this.customerId = customerId;
		this.stuCode = stuCode;
	}
	
	/**
	 * Must stay equal to the action value in getRequestParams, because changing one alone leaves
	 * the two out of step.
	 */
	public String getActionName() {
		return "quicklinkstucode";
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
		params.put("action", "quicklinkstucode");
		params.put("userId", "" + userId);
		// With the no-argument constructor and no setter call, customerId stays 0 and is sent as
		// "0".
		params.put("customerId", "" + customerId);
		params.put("stuCode", "" + stuCode);
		return params;
	}
}
