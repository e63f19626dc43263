/*
 * Carries the order id and user id needed to view one course order and turns them into
 * viewordercourse request parameters. Callers set fields by constructor or setters, then call
 * getRequestParams; getActionName returns the same action literal.
 */
package message.courses.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQViewOrdercourse implements Serializable {

	private int orderCourseId;
	private String userId;
	
	public REQViewOrdercourse(){
		
	}
	public REQViewOrdercourse(int orderCourseId, String userId) {
		super();
		this.orderCourseId = orderCourseId;
		this.userId = userId;
	}
	public String getActionName(){
		return "viewordercourse";
	}
	public int getOrderCourseId() {
		return orderCourseId;
	}

	public void setOrderCourseId(int orderCourseId) {
		this.orderCourseId = orderCourseId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public RequestParams getRequestParams()
	{
		RequestParams params=new RequestParams();
		params.put("action", "viewordercourse");
		params.put("orderCourseId", this.orderCourseId+"");
		// A null userId is sent as the text null because the value is built by string
		// concatenation.
		params.put("userId", this.userId+"");
		
		return params;
	}
	
}
