/*
 * Sends one order code under the syncresourcecustomer action. getRequestParams is the only place
 * the field becomes a request parameter, and its action literal must stay equal to what
 * getActionName returns.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSyncResourceCustomer implements Serializable {

	 private String orderCode;

	 public REQSyncResourceCustomer() {
		 
	 }

	 public REQSyncResourceCustomer(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "syncresourcecustomer";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "syncresourcecustomer");
		// Concatenating with "" means a null code is sent as "null".
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
