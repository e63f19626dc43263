/*
 * Wraps a list of AchieveSearchOrderInfo items set through the constructor or setter.
 */
package message.achievement.msg;

import java.io.Serializable;
import java.util.List;

import message.achievement.data.AchieveSearchOrderInfo;

public class RESSearchAchieveOrders implements Serializable
{
	/**
	 * Stored and returned as the same reference with no copy; null when the no-arg constructor is
	 * used and nothing is set.
	 */
	private List<AchieveSearchOrderInfo> achieveSearchOrderInfo;

	public RESSearchAchieveOrders()
	{
	}
	public RESSearchAchieveOrders(
			List<AchieveSearchOrderInfo> achieveSearchOrderInfo) {
		super();
		this.achieveSearchOrderInfo = achieveSearchOrderInfo;
	}
	public List<AchieveSearchOrderInfo> getAchieveSearchOrderInfo() {
		return achieveSearchOrderInfo;
	}
	public void setAchieveSearchOrderInfo(
			List<AchieveSearchOrderInfo> achieveSearchOrderInfo) {
		this.achieveSearchOrderInfo = achieveSearchOrderInfo;
	}
}
