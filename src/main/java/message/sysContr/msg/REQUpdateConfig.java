/*
 * Packs one user id with the updateconfig action into request parameters, built anew on each
 * getRequestParams call. The action text is written twice, and the two copies must agree.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQUpdateConfig implements Serializable {

	 private String userId;

	 public REQUpdateConfig() {
		 
	 }

	 public REQUpdateConfig(String userId) {
		this.userId = userId;
	}

	public String getActionName() {
		return "updateconfig";
	 }

	 public String getUserId() {
		 return userId;
	 }

	 public void setUserId(String userId) {
		 this.userId=userId;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "updateconfig");
		// A null userId becomes the text "null" here.
		params.put("userId", userId+"");
		return params;
	
	}

}
