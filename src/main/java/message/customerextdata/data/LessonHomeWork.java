/*
 * One homework entry for a lesson: status, content and submit date, all strings with no format
 * checks. The detail reply holds a list of these entries.
 */
package message.customerextdata.data;

import java.io.Serializable;

/**
 * 课程作业信息
 */
public class LessonHomeWork implements Serializable{
	/** 作业情况 */
	private String statusType;
	/** 作业内容 */
	private String homeWorkContent;
	/** 提交日期 */
	private String submitDate;
	
	public String getStatusType() {
		return statusType;
	}
	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}
	public String getHomeWorkContent() {
		return homeWorkContent;
	}
	public void setHomeWorkContent(String homeWorkContent) {
		this.homeWorkContent = homeWorkContent;
	}
	/**
	 * submitDate is stored as text and never parsed, so any date layout passes through unchanged.
	 */
	public String getSubmitDate() {
		return submitDate;
	}
	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}
}
