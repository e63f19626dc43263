/*
 * Holds one page of customer results: the current and highest page index, a total count and the
 * list of AchieveCustomerInfo rows, all set through the constructor or setters with no checks.
 */
package message.achievement.msg;

import java.io.Serializable;
import java.util.List;

import message.achievement.data.AchieveCustomerInfo;

public class RESQueryAchieveCustomer implements Serializable
{
	/**
	 * Nothing ties curPageIndex to maxPageIndex, or the list size to totalCustomerCount; callers
	 * get them as they were set.
	 */
	private int curPageIndex;
	private int maxPageIndex;
	private int totalCustomerCount;
	/**
	 * The list is stored and returned by reference without copying, so changes made through the
	 * getter's result affect this object; it stays null until set.
	 */
	private List<AchieveCustomerInfo> achieveCustomerInfo;
	
	public RESQueryAchieveCustomer()
	{
	}
	public RESQueryAchieveCustomer(int curPageIndex, int maxPageIndex,
			int totalCustomerCount, List<AchieveCustomerInfo> achieveCustomerInfo) {
		super();
		this.curPageIndex = curPageIndex;
		this.maxPageIndex = maxPageIndex;
		this.totalCustomerCount = totalCustomerCount;
		this.achieveCustomerInfo = achieveCustomerInfo;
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
	public int getTotalCustomerCount() {
		return totalCustomerCount;
	}
	public void setTotalCustomerCount(int totalCustomerCount) {
		this.totalCustomerCount = totalCustomerCount;
	}
	public List<AchieveCustomerInfo> getAchieveCustomerInfo() {
		return achieveCustomerInfo;
	}
	public void setAchieveCustomerInfo(
			List<AchieveCustomerInfo> achieveCustomerInfo) {
		this.achieveCustomerInfo = achieveCustomerInfo;
	}
}
