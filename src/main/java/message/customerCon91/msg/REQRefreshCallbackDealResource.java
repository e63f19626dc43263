/*
 * Builds the form parameters for the "refreshcallbackdealresource" action, carrying one integer
 * count. getRequestParams reads the field at call time, so set the count before calling it.
 */
package message.customerCon91.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRefreshCallbackDealResource implements Serializable{

	/** 推送过客户数 */
	private int recResCount;
	
	public REQRefreshCallbackDealResource(){}
	
	public REQRefreshCallbackDealResource(int recResCount){
		this.recResCount = recResCount;
	}

	public String getActionName() {
		return "refreshcallbackdealresource";
	}
	
	public int getRecResCount() {
		return recResCount;
	}
	public void setRecResCount(int recResCount) {
		this.recResCount = recResCount;
	}

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", getActionName());
		// Appending an empty string turns the int into decimal text, e.g. 12 becomes "12".
		params.put("recResCount", recResCount+"");
		
		return params;
	}
	
}
