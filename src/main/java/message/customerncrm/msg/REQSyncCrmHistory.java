/*
 * Builds the synccrmhistory request from an old and a new email, each sent as its own text
 * parameter beside the action name.
 */
package message.customerncrm.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSyncCrmHistory implements Serializable
{
//	旧邮箱
	private String oldEmail;
//	新邮箱
	private String newEmail;
	
	public REQSyncCrmHistory()
	{
	}

	public REQSyncCrmHistory(String oldEmail, String newEmail) {
		this.oldEmail = oldEmail;
		this.newEmail = newEmail;
	}

	/**
	 * Must match the action literal in getRequestParams; the two are kept separately.
	 */
	public String getActionName() {
		return "synccrmhistory";
	}

	public String getOldEmail() {
		return oldEmail;
	}

	public void setOldEmail(String oldEmail) {
		this.oldEmail = oldEmail;
	}

	public String getNewEmail() {
		return newEmail;
	}

	public void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}

	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", "synccrmhistory");
		// Prepending an empty string turns a null email into the four-letter text null, so an
		// unset field still yields a parameter rather than being left out.
		requestParams.put("oldEmail", "" + oldEmail);
		requestParams.put("newEmail", "" + newEmail);
		return requestParams;
	}
	

}
