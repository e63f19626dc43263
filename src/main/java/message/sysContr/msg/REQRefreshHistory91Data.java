/*
 * Wraps an order code for a single action request. getRequestParams builds a new RequestParams on
 * each call, keyed by action and orderCode, and the action literal repeats the value getActionName
 * returns.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRefreshHistory91Data implements Serializable {

	 private String orderCode;

	 public REQRefreshHistory91Data() {
		 
	 }

	 public REQRefreshHistory91Data(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "refreshhistory91data";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "refreshhistory91data");
		// Appending the empty string forces a String value, so a null code is sent as "null".
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
