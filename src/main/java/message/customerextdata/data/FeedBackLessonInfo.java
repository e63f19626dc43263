/*
 * Plain data holder for the lesson that a teacher's feedback refers to: time, place, teacher name,
 * lesson type name and the feedback text, all kept as strings. The detail reply holds a single one
 * of these, alongside its list-valued parts.
 */
package message.customerextdata.data;

import java.io.Serializable;

/**
 * 老师反馈详情的各项课程信息
 */
public class FeedBackLessonInfo implements Serializable{
	/** 上课时间 */
	private String lessonTime;
	/** 地点 */
	private String lessonPlace;
	/** 老师 */
	private String teacherName;
	/** 课程类型：新授课、复习课 */
	private String lessonTypeName;
	/** 老师反馈描述 */
	private String feedBackDesc;
	
	/**
	 * lessonTime is free text, and no date format is parsed or enforced here.
	 */
	public String getLessonTime() {
		return lessonTime;
	}
	public void setLessonTime(String lessonTime) {
		this.lessonTime = lessonTime;
	}
	public String getLessonPlace() {
		return lessonPlace;
	}
	public void setLessonPlace(String lessonPlace) {
		this.lessonPlace = lessonPlace;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getLessonTypeName() {
		return lessonTypeName;
	}
	public void setLessonTypeName(String lessonTypeName) {
		this.lessonTypeName = lessonTypeName;
	}
	public String getFeedBackDesc() {
		return feedBackDesc;
	}
	public void setFeedBackDesc(String feedBackDesc) {
		this.feedBackDesc = feedBackDesc;
	}
}
