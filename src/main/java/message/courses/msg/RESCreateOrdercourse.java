/*
 * Holds the reply to creating a course order, an order id and a result string; it only stores
 * values and does not parse a response or interpret result.
 */
package message.courses.msg;

import java.io.Serializable;

public class RESCreateOrdercourse implements Serializable {
	private int orderCourseId;
	private String result;
	
	public RESCreateOrdercourse() {
		super();
	}
	
	public RESCreateOrdercourse(int orderCourseId, String result) {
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
