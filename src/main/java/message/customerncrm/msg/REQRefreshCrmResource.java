/*
 * Builds the refreshcrmresource request, sending resourceId as decimal text next to the action
 * name.
 */
package message.customerncrm.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRefreshCrmResource implements Serializable
{
	/**
	 * Starts at 0 when the no-argument constructor is used, and getRequestParams then sends "0".
	 */
	private int resourceId;

	public REQRefreshCrmResource()
	{
	}

	public REQRefreshCrmResource(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getActionName() {
		return "refreshcrmresource";
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", "refreshcrmresource");
		// Concatenating with an empty string gives decimal text, so 42 becomes "42".
		requestParams.put("resourceId", "" + resourceId);
		return requestParams;
	}

	
}
