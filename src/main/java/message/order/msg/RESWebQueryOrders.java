/*
 * Holds one page of web order results as a Serializable response: the current and highest page
 * index, a payingOrderCount string, an int totalOrderCount and the list of WebOrderItem for the
 * page. Fields are set by the five-argument constructor or the setters and returned as stored.
 */
package message.order.msg;

import java.io.Serializable;
import java.util.List;

import message.order.data.WebOrderItem;

public class RESWebQueryOrders implements Serializable{

	/**
	 * Nothing here checks that curPageIndex lies within maxPageIndex or that orderItems matches
	 * totalOrderCount, so consistency rests with the code that fills the fields.
	 */
	private int curPageIndex;
	private int maxPageIndex;
	private String payingOrderCount;
	private int totalOrderCount;
	private List<WebOrderItem> orderItems;
	public RESWebQueryOrders() {
	}
	public RESWebQueryOrders(int curPageIndex, int maxPageIndex, String payingOrderCount, int totalOrderCount,
			List<WebOrderItem> orderItems) {
		super();
		this.curPageIndex = curPageIndex;
		this.maxPageIndex = maxPageIndex;
		this.payingOrderCount = payingOrderCount;
		this.totalOrderCount = totalOrderCount;
		this.orderItems = orderItems;
	}
	public int getCurPageIndex() {
		return curPageIndex;
	}
	public void setCurPageIndex(int curPageIndex) {
		this.curPageIndex = curPageIndex;
	}
	public int getMaxPageIndex() {
		return maxPageIndex;
	}
	public void setMaxPageIndex(int maxPageIndex) {
		this.maxPageIndex = maxPageIndex;
	}
	public String getPayingOrderCount() {
		return payingOrderCount;
	}
	public void setPayingOrderCount(String payingOrderCount) {
		this.payingOrderCount = payingOrderCount;
	}
	public int getTotalOrderCount() {
		return totalOrderCount;
	}
	public void setTotalOrderCount(int totalOrderCount) {
		this.totalOrderCount = totalOrderCount;
	}
	public List<WebOrderItem> getOrderItems() {
		return orderItems;
	}
	public void setOrderItems(List<WebOrderItem> orderItems) {
		this.orderItems = orderItems;
	}
	
	
}
