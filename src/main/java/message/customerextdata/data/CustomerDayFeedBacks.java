/*
 * Groups one day's teacher feedback records under a date string. Instances sit in the per-year
 * list of CustomerYearFeedBacks, which forms a year, then day, then record tree.
 */
package message.customerextdata.data;

import java.io.Serializable;
import java.util.List;

/**
 * 班主任反馈日期实体
 */
public class CustomerDayFeedBacks implements Serializable{

	/** 日期 */
	private String dayDate;

	/** 该天的老师反馈记录列表 */
	private List<FeedBackSimpleInfo> feedBackSimpleInfos;
	
	public String getDayDate() {
		return dayDate;
	}

	public void setDayDate(String dayDate) {
		this.dayDate = dayDate;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by this object.
	 */
	public List<FeedBackSimpleInfo> getFeedBackSimpleInfos() {
		return feedBackSimpleInfos;
	}

	public void setFeedBackSimpleInfos(List<FeedBackSimpleInfo> feedBackSimpleInfos) {
		this.feedBackSimpleInfos = feedBackSimpleInfos;
	}
}
