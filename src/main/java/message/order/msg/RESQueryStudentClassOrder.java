/*
 * Bundles nine values about a student's class order into one Serializable response: names and
 * codes, price and pay time as strings, an int canAdd, and the order owner with its user id. The
 * nine-argument constructor sets every field; the no-argument one leaves the strings null and
 * canAdd zero for later setters. No field is checked or derived.
 */
package message.order.msg;

import java.io.Serializable;

public class RESQueryStudentClassOrder implements Serializable {

	private String stuName;
	private String orderCode;
	/**
	 * price and payTime are plain strings; no number or time parsing is done here, so their format
	 * depends on whoever sets them.
	 */
	private String price;
	private String classCode;
	private String className;
	private String payTime;
	/**
	 * canAdd is an int, not a boolean, so any value, not just zero or one, is kept as given.
	 */
	private int canAdd;
	private String orderOwner;
	private String orderOwnerUserId;

	public RESQueryStudentClassOrder() {
	}

	public RESQueryStudentClassOrder(String stuName, String orderCode, String price, String classCode, String className,
			String payTime, int canAdd, String orderOwner, String orderOwnerUserId) {
		super();
		this.stuName = stuName;
		this.orderCode = orderCode;
		this.price = price;
		this.classCode = classCode;
		this.className = className;
		this.payTime = payTime;
		this.canAdd = canAdd;
		this.orderOwner = orderOwner;
		this.orderOwnerUserId = orderOwnerUserId;
	}

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public int getCanAdd() {
		return canAdd;
	}

	public void setCanAdd(int canAdd) {
		this.canAdd = canAdd;
	}

	public String getOrderOwner() {
		return orderOwner;
	}

	public void setOrderOwner(String orderOwner) {
		this.orderOwner = orderOwner;
	}

	public String getOrderOwnerUserId() {
		return orderOwnerUserId;
	}

	public void setOrderOwnerUserId(String orderOwnerUserId) {
		this.orderOwnerUserId = orderOwnerUserId;
	}

}
