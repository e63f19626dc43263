/*
 * Pairs a payingOrderCount string with a list of OrderItem as a Serializable response, filled by
 * the constructor or the setters.
 */
package message.order.msg;

import java.io.Serializable;
import java.util.List;

import message.order.data.OrderItem;

public class RESQueryOrders implements Serializable {

	/**
	 * The count is held as a string and is not checked against orderItems, so the two can
	 * disagree.
	 */
	private String payingOrderCount;
	/**
	 * The list is kept by reference, not copied.
	 */
	private List<OrderItem> orderItems;

	public RESQueryOrders() {
	}

	public RESQueryOrders(String payingOrderCount, List<OrderItem> orderItems) {
		super();
		this.payingOrderCount = payingOrderCount;
		this.orderItems = orderItems;
	}

	public String getPayingOrderCount() {
		return payingOrderCount;
	}

	public void setPayingOrderCount(String payingOrderCount) {
		this.payingOrderCount = payingOrderCount;
	}

	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

}
