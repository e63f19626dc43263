/*
 * Turns a stored order code into request parameters for the refreshorderclass action.
 * getActionName and the action entry must carry the same string, because nothing links them.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRefreshOrderClass implements Serializable {

	 private String orderCode;

	 public REQRefreshOrderClass() {
		 
	 }

	 public REQRefreshOrderClass(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "refreshorderclass";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	/**
	 * Each call returns a new parameter set, so changing orderCode afterwards does not alter
	 * parameters already built.
	 */
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "refreshorderclass");
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
