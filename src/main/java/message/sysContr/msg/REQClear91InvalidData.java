/*
 * Builds the form parameters for one server call. The stored order code is sent with a fixed
 * action name that getActionName also returns, so the two literals must match.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQClear91InvalidData implements Serializable {

	 private String orderCode;

	 public REQClear91InvalidData() {
		 
	 }

	 public REQClear91InvalidData(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getActionName() {
		return "clear91invaliddata";
	 }

	 public String getOrderCode() {
		 return orderCode;
	 }

	 public void setOrderCode(String orderCode) {
		 this.orderCode=orderCode;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "clear91invaliddata");
		// The concatenation turns a null order code into the text "null" instead of leaving it
		// out.
		params.put("orderCode", orderCode+"");
		return params;
	
	}

}
