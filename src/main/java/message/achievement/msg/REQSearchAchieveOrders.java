/*
 * Describes a "searchachieveorders" request for a customer id and class code, converted by
 * getRequestParams into RequestParams for the HTTP call.
 */
package message.achievement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSearchAchieveOrders implements Serializable
{
	private String userId;
	private int customerId;
	private String classCode;
	
	
	public REQSearchAchieveOrders()
	{
	}

	public REQSearchAchieveOrders(String userId, int customerId,
			String classCode) {
		super();
		this.userId = userId;
		this.customerId = customerId;
		this.classCode = classCode;
	}

	/**
	 * Repeated as the "action" value in getRequestParams, so the two must stay the same.
	 */
	public String getActionName()
	{
		return "searchachieveorders";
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

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	/**
	 * Writes the action plus three fields as strings; a customerId left at its default goes out as
	 * "0" and a null classCode as "null".
	 */
	public RequestParams getRequestParams()
	{
		RequestParams p = new RequestParams();
		p.put("action", "searchachieveorders");
		p.put("userId", ""+userId);
		p.put("customerId", ""+customerId);
		p.put("classCode", ""+classCode);
		return p;
	}
}
