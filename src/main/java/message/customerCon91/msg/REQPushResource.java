/*
 * Builds the form parameters for the "pushresource" action, carrying the resource list as one JSON
 * array string. Fill the list through the constructor or setter before calling getRequestParams,
 * because that method reads the field at call time.
 */
package message.customerCon91.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import message.customerCon91.data.ResourceData;

import net.sf.json.JSONArray;

/**
 * 推送资源请求
 */
public class REQPushResource implements Serializable{
	
	private List<ResourceData> resourceDataList;  // 设备资源信息
	
	public REQPushResource(){}
	
	public REQPushResource(List<ResourceData> resourceDataList) {
		this.resourceDataList = resourceDataList;
	}
	
	public String getActionName() {
		return "pushresource";
	}

	public List<ResourceData> getResourceDataList() {
		return resourceDataList;
	}

	public void setResourceDataList(List<ResourceData> resourceDataList) {
		this.resourceDataList = resourceDataList;
	}

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", getActionName());
		// The whole list is sent as a single text field, so the receiving side must parse it as
		// JSON.
		params.put("resourceDataList",  JSONArray.fromObject(resourceDataList).toString());
		
		return params;
	}
}
