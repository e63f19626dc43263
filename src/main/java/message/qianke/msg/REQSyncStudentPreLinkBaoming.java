/*
 * Carries the user, customer and phone ids for a booking sync and builds loopj RequestParams from
 * them. The ids are set through the constructor or the setters, and getRequestParams is then
 * called to read them.
 */
package message.qianke.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 同步学生预约报名(REQ)
 */
public class REQSyncStudentPreLinkBaoming implements Serializable {
	private String userId;// ：ID
	private int customerId;// ：学生ID
	private int cusPhoneId;//客户电话ID
	
	public REQSyncStudentPreLinkBaoming() {
		super();
	}


	/**
	 * An int id that is never set, as after the no-argument constructor, stays 0 and is sent as
	 * "0".
	 */
	public REQSyncStudentPreLinkBaoming(String userId, int customerId,
			int cusPhoneId) {
		super();
		this.userId = userId;
		this.customerId = customerId;
		this.cusPhoneId = cusPhoneId;
	}

	
	public String getActionName() {
		return "syncstudentprelinkbaoming";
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


	public int getCusPhoneId() {
		return cusPhoneId;
	}


	public void setCusPhoneId(int cusPhoneId) {
		this.cusPhoneId = cusPhoneId;
	}


	/**
	 * The keys match the field names. A null userId is sent as the text "null" because of string
	 * concatenation.
	 */
	public RequestParams getRequestParams(){
		RequestParams mreqRequestParams = new RequestParams();
		mreqRequestParams.put("action", "syncstudentprelinkbaoming");
		mreqRequestParams.put("userId", "" + userId);
		mreqRequestParams.put("customerId", "" + customerId);
		mreqRequestParams.put("cusPhoneId", "" + cusPhoneId);
		return mreqRequestParams;
	}

	
	
}
