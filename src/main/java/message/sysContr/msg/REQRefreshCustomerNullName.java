/*
 * Carries one order code into a request. getRequestParams packs it beside a fixed action name, the
 * same literal that getActionName returns, so changing one means changing the other.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRefreshCustomerNullName implements Serializable {

	 private String orderCode;

	 public REQRefreshCustomerNullName() {
		 
	 }

	 public REQRefreshCustomerNullName(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "refreshcustomernullname";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "refreshcustomernullname");
		// A null orderCode is sent as the literal text "null" and is never left out.
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
