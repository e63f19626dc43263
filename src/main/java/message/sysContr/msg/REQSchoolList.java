/*
 * Packs one user id with the schoollist action into a new RequestParams on each call.
 * getActionName repeats the same action text, so the two must stay equal.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSchoolList implements Serializable {

	 private String userId;

	 public REQSchoolList() {
		 
	 }

	 public REQSchoolList(String userId) {
		this.userId = userId;
	}

	public String getActionName() {
		return "schoollist";
	 }

	 public String getUserId() {
		 return userId;
	 }

	 public void setUserId(String userId) {
		 this.userId=userId;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "schoollist");
		// A null user id reaches the server as the text "null".
		params.put("userId", userId+"");
		return params;
	
	}

}
