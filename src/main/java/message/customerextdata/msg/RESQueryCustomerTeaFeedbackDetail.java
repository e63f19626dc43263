/*
 * Detail reply for one teacher feedback. It holds a single lesson info object; three lists for
 * output indicators, lesson progress and learning effect, and homework; and three status strings.
 * Callers read each part through its getter. Nothing is derived or validated, and every field is
 * null until the constructor or a setter assigns it.
 */
package message.customerextdata.msg;

import java.io.Serializable;
import java.util.List;

import message.customerextdata.data.FeedBackDetailInfo;
import message.customerextdata.data.FeedBackLessonInfo;
import message.customerextdata.data.LessonHomeWork;
import message.customerextdata.data.LessonStatus;

/**
 * 老师反馈历史详情返回
 */
public class RESQueryCustomerTeaFeedbackDetail implements Serializable{

	/** 课程信息 */
	private FeedBackLessonInfo feedBackLessonInfo;
	/** 输出指标数据 */
	private List<FeedBackDetailInfo> feedBackDetailInfo;
	/** 课程进度与学习效果 */
	private List<LessonStatus> lessonStatus;
	/** 课程作业情况 */
	private List<LessonHomeWork> lessonHomeWorks;
	/** 学习状态 */
	private String learnStatus;
	/** 家长状态 */
	private String parentStatus;
	/** 学员状态 */
	private String stuStatus;
	
	public RESQueryCustomerTeaFeedbackDetail(){}

	/**
	 * Seven arguments in a fixed order: lesson info, indicator list, progress list, homework list,
	 * then learning, parent and student status. The three trailing strings share a type, so
	 * swapping them compiles silently.
	 */
	public RESQueryCustomerTeaFeedbackDetail(FeedBackLessonInfo feedBackLessonInfo,
			List<FeedBackDetailInfo> feedBackDetailInfo, List<LessonStatus> lessonStatus,
			List<LessonHomeWork> lessonHomeWorks, String learnStatus, String parentStatus, String stuStatus) {
		this.feedBackLessonInfo = feedBackLessonInfo;
		this.feedBackDetailInfo = feedBackDetailInfo;
		this.lessonStatus = lessonStatus;
		this.lessonHomeWorks = lessonHomeWorks;
		this.learnStatus = learnStatus;
		this.parentStatus = parentStatus;
		this.stuStatus = stuStatus;
	}

	/**
	 * Returns the stored reference, so changes made through it alter this reply object.
	 */
	public FeedBackLessonInfo getFeedBackLessonInfo() {
		return feedBackLessonInfo;
	}
	public void setFeedBackLessonInfo(FeedBackLessonInfo feedBackLessonInfo) {
		this.feedBackLessonInfo = feedBackLessonInfo;
	}
	public List<FeedBackDetailInfo> getFeedBackDetailInfo() {
		return feedBackDetailInfo;
	}
	public void setFeedBackDetailInfo(List<FeedBackDetailInfo> feedBackDetailInfo) {
		this.feedBackDetailInfo = feedBackDetailInfo;
	}
	public List<LessonStatus> getLessonStatus() {
		return lessonStatus;
	}
	public void setLessonStatus(List<LessonStatus> lessonStatus) {
		this.lessonStatus = lessonStatus;
	}
	public List<LessonHomeWork> getLessonHomeWorks() {
		return lessonHomeWorks;
	}
	public void setLessonHomeWorks(List<LessonHomeWork> lessonHomeWorks) {
		this.lessonHomeWorks = lessonHomeWorks;
	}
	/**
	 * The three status values are plain strings kept as received, and no set of allowed values is
	 * checked.
	 */
	public String getLearnStatus() {
		return learnStatus;
	}
	public void setLearnStatus(String learnStatus) {
		this.learnStatus = learnStatus;
	}
	public String getParentStatus() {
		return parentStatus;
	}
	public void setParentStatus(String parentStatus) {
		this.parentStatus = parentStatus;
	}
	public String getStuStatus() {
		return stuStatus;
	}
	public void setStuStatus(String stuStatus) {
		this.stuStatus = stuStatus;
	}
}
