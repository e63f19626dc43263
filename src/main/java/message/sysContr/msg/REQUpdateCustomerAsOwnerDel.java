/*
 * Holds the order code for the updatecustomerasownerdel request. getRequestParams copies it under
 * the orderCode key alongside the action, whose literal duplicates getActionName and must be kept
 * identical.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQUpdateCustomerAsOwnerDel implements Serializable {

	 private String orderCode;

	 public REQUpdateCustomerAsOwnerDel() {
		 
	 }

	 public REQUpdateCustomerAsOwnerDel(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "updatecustomerasownerdel";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "updatecustomerasownerdel");
		// Because of the empty-string concatenation, an unset code is sent as "null" rather than
		// dropped.
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
