/*
 * Describes a "removeachievement" request identified by userId, achieveId and scardCode, which
 * getRequestParams turns into RequestParams for the HTTP call.
 */
package message.achievement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRemoveAchievement implements Serializable
{
	private String userId;	
	private int achieveId;
	private String scardCode;
	
	public REQRemoveAchievement()
	{
	}

	public REQRemoveAchievement(String userId, int achieveId, String scardCode) {
		super();
		this.userId = userId;
		this.achieveId = achieveId;
		this.scardCode = scardCode;
	}
	
	
	/**
	 * Must match the "action" value written in getRequestParams.
	 */
	public String getActionName()
	{
		return "removeachievement";
	}	

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getAchieveId() {
		return achieveId;
	}

	public void setAchieveId(int achieveId) {
		this.achieveId = achieveId;
	}

	
	public String getScardCode() {
		return scardCode;
	}

	public void setScardCode(String scardCode) {
		this.scardCode = scardCode;
	}

	/**
	 * Each call builds new params with the action and three fields as text; a null userId or
	 * scardCode is sent as "null", and achieveId 7 as "7".
	 */
	public RequestParams getRequestParams()
	{
		RequestParams p = new RequestParams();
		p.put("action", "removeachievement");
		p.put("userId", ""+userId);
		p.put("achieveId", ""+achieveId);
		p.put("scardCode", ""+scardCode);
		return p;
	}
}
