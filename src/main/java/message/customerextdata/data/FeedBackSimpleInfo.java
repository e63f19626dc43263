/*
 * Summary of one teacher feedback record as listed under a day in the feedback history. It stores
 * the date, lesson type, teacher name and code, plus identifiers for the lesson and school. The
 * detail request takes a lessonId string under the same name, so this record's value can be passed
 * to it.
 */
package message.customerextdata.data;

import java.io.Serializable;

/**
 * 班主任反馈日期下的某条老师反馈记录列表
 */
public class FeedBackSimpleInfo implements Serializable{

	/** 反馈时间 */
	private String feedBackDate;
	/** 课程类型 */
	private String lessonTypeName;
	/** 讲课老师 */
	private String teacherName;
	/** 讲课老师编号 */
	private String teacherCode;
	/** lessonId */
	private String lessonId;
	/** schoolCode */
	private String schoolCode;
	/** 是否是新的 */
	private int isNew;
	
	/**
	 * Identifiers are kept as strings, so they are compared and sent as text, never as numbers.
	 */
	public String getLessonId() {
		return lessonId;
	}
	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}
	
	public String getFeedBackDate() {
		return feedBackDate;
	}
	public void setFeedBackDate(String feedBackDate) {
		this.feedBackDate = feedBackDate;
	}
	public String getLessonTypeName() {
		return lessonTypeName;
	}
	public void setLessonTypeName(String lessonTypeName) {
		this.lessonTypeName = lessonTypeName;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getTeacherCode() {
		return teacherCode;
	}
	public void setTeacherCode(String teacherCode) {
		this.teacherCode = teacherCode;
	}
	public String getSchoolCode() {
		return schoolCode;
	}
	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}
	/**
	 * isNew is an int rather than a boolean, so this class keeps whatever value it is given
	 * without checking it.
	 */
	public int getIsNew() {
		return isNew;
	}
	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
