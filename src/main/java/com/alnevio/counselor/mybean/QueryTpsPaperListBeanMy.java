/*
 * A mutable row holder extending BaseBean whose values are all strings that stay null until set;
 * unlike the history row, it has getters for the paper id and type.
 */
package com.alnevio.counselor.mybean;

import com.alnevio.counselor.bean.BaseBean;

/**
 * One row of the paper list: a paper that can be sent, with the name of the grade it is listed
 * under.
 */
public class QueryTpsPaperListBeanMy extends BaseBean {

    /** 年级 */
    private String gradeName;
    private String paperName;
    /**
     * Kept as a string, so ids compare as text; for example, "7" and "07" differ.
     */
    private String paperID;
    /**
     * Free text; no set of allowed types is checked here.
     */
    private String paperType;
    /** 科目 */
    private String subjectName;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
