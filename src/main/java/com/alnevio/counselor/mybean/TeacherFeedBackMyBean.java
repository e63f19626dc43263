/*
 * TeacherFeedBackMyBean is a plain data holder for one teacher feedback entry. It holds teacher
 * and school codes, lesson id and type, year and day values, feedback id and time, teacher name
 * and an isNew integer. It has a getter and setter for each field and a toString for logging.
 * Every field is a String except isNew, and BaseBean is its parent type.
 */
package com.alnevio.counselor.mybean;

import com.alnevio.counselor.bean.BaseBean;

public class TeacherFeedBackMyBean extends BaseBean{

    /**	授课老师code*/
    private String teacherCode;
    /**	分校id*/
    private String schoolCode;
    /** 课程id*/
    private String lessonId;
    /** 年份*/
    private String yearDate;
    /**
     * Set and read only through setDayDate and getDayDate. toString prints it next to yearDate.
     */
    private String dayDate;
    /** 反馈id*/
    private String feedBackId;
    /** 反馈时间*/
    private String feedBackDate;
    /** 课程类型*/
    private String lessonTypeName;
    /** 老师姓名*/
    private String teacherName;
    /**
     * Stored as an int and passed through unchanged by its accessors; this class gives its values
     * no meaning.
     */
    private int  isNew;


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

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getYearDate() {
        return yearDate;
    }

    public void setYearDate(String yearDate) {
        this.yearDate = yearDate;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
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

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    @Override
    public String toString() {
        // Prints only some fields: teacherCode, schoolCode and lessonId's neighbours are chosen by
        // hand, so teacherCode and schoolCode never appear in the output. String values are
        // wrapped in single quotes, and isNew is printed without them.
        return "TeacherFeedBackMyBean{" +
                "yearDate='" + yearDate + '\'' +
                ", dayDate='" + dayDate + '\'' +
                ", feedBackId='" + feedBackId + '\'' +
                ", feedBackDate='" + feedBackDate + '\'' +
                ", lessonTypeName='" + lessonTypeName + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", isNew=" + isNew +
                ", lessonId='" + lessonId + '\'' +
                '}';
    }
}
