/*
 * Packs one user id with the synctaobaoresource action into a new RequestParams. getActionName
 * returns the same action text, which lives in two places that must match.
 */
package message.taobao.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSyncTaobaoResource implements Serializable {

	 private String userId;

	 public REQSyncTaobaoResource() {
		 
	 }

	 public REQSyncTaobaoResource(String userId) {
		this.userId = userId;
	}

	public String getActionName() {
		return "synctaobaoresource";
	 }

	 public String getUserId() {
		 return userId;
	 }

	 public void setUserId(String userId) {
		 this.userId=userId;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "synctaobaoresource");
		// A null user id is sent as the text "null".
		params.put("userId", userId+"");
		return params;
	
	}

}
