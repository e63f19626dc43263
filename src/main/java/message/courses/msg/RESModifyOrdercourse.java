/*
 * Holds the reply to modifying a course order, with the same two fields as the create reply; it
 * only stores values and never interprets result.
 */
package message.courses.msg;

import java.io.Serializable;

public class RESModifyOrdercourse implements Serializable {
	private int orderCourseId;
	private String result;
	
	public RESModifyOrdercourse() {
		super();
	}
	
	public RESModifyOrdercourse(int orderCourseId, String result) {
		super();
		this.orderCourseId = orderCourseId;
		this.result = result;
	}
	public int getOrderCourseId() {
		return orderCourseId;
	}

	public void setOrderCourseId(int orderCourseId) {
		this.orderCourseId = orderCourseId;
	}
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	
}
