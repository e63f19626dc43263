/*
 * A mutable row holder extending BaseBean. Every value, the creation time included, is a string,
 * so no date parsing or number checking happens here, and each field stays null until it is set.
 */
package com.alnevio.counselor.mybean;

import com.alnevio.counselor.bean.BaseBean;

/**
 * One row of the past tests list: a paper already sent, with the name of the grade it is listed
 * under and the address of the test.
 */
public class QTpsPaperHistoryListBeanMy extends BaseBean {

    /** 年级 */
    private String gradeName;
    private String paperType;
    /**
     * Kept as text, so any formatting, or ordering by time, is left to whoever reads the row.
     */
    private String createTime;
    private String testID;
    /** 科目 */
    private String subjectName;
    private String paperName;
    private String paperID;
    /**
     * Read back unchanged by getPapperTestUrl; the setter does not check the address's form.
     */
    private String papperTestUrl;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPapperTestUrl() {
        return papperTestUrl;
    }

    public void setPapperTestUrl(String papperTestUrl) {
        this.papperTestUrl = papperTestUrl;
    }
}
