/*
 * Holds one course row of a customer's enrollment as plain mutable fields: an int id plus seven
 * text fields for course name, period, textbook, scores, attendance rate and teacher. Values go in
 * and out only through the paired getters and setters. Nothing is validated or derived, and being
 * Serializable lets Java serialization write all the fields.
 */
package message.courses.data;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance starts with the id at 0 and every text field null
 * until the setters fill them.
 */
public class ResCustomerCourses implements Serializable
{
    /**
     * 报名单id
     */
    private int customerCoursesId;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 课时
     */
    private String classPeriod;

    /**
     * 教材版本
     */
    private String textbookVersion;

    /**
     * 最近一次考试成绩
     */
    private String recentScore;

    /**
     * 目标分数
     */
    private String targetScore;

    /**
     * 在课率
     */
    private String inClassRate;

    /**
     * 教师
     */
    private String teacherName;

    /**
     * Being an int, an id that was never set reads back as 0 rather than null, so 0 is what an
     * unset id looks like.
     */
    public int getCustomerCoursesId()
    {
        return customerCoursesId;
    }

    public void setCustomerCoursesId(int customerCoursesId)
    {
        this.customerCoursesId = customerCoursesId;
    }

    public String getCourseName()
    {
        return courseName;
    }

    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }

    public String getClassPeriod()
    {
        return classPeriod;
    }

    public void setClassPeriod(String classPeriod)
    {
        this.classPeriod = classPeriod;
    }

    public String getTextbookVersion()
    {
        return textbookVersion;
    }

    public void setTextbookVersion(String textbookVersion)
    {
        this.textbookVersion = textbookVersion;
    }

    public String getRecentScore()
    {
        return recentScore;
    }

    public void setRecentScore(String recentScore)
    {
        this.recentScore = recentScore;
    }

    public String getTargetScore()
    {
        return targetScore;
    }

    public void setTargetScore(String targetScore)
    {
        this.targetScore = targetScore;
    }

    /**
     * The rate and both scores are kept as text, so any number formatting or percent sign comes
     * from whoever set them; nothing here parses them.
     */
    public String getInClassRate()
    {
        return inClassRate;
    }

    public void setInClassRate(String inClassRate)
    {
        this.inClassRate = inClassRate;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    public void setTeacherName(String teacherName)
    {
        this.teacherName = teacherName;
    }
}
