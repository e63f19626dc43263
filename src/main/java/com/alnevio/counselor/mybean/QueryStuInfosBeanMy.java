/*
 * Pairs a RESQueryStuInfos response with four plain student fields in one mutable holder. The
 * response is stored by reference, not copied, so later changes to that object show through
 * getData.
 */
package com.alnevio.counselor.mybean;

import com.alnevio.counselor.bean.BaseBean;

import message.customerlink.msg.RESQueryStuInfos;

/**
 * The student codes found by querystuinfos, together with the student they were looked up for
 * (name, sex, parent's phone, customer id), handed on to the relate info screen.
 */
public class QueryStuInfosBeanMy extends BaseBean {

    /**
     * Null until setData is called; the student fields can be set independently of it and in any
     * order.
     */
    private RESQueryStuInfos data;
    private String studentName;
    private int studentSex;
    private String parentPhone;
    /**
     * Stays 0 until set, and no range is enforced.
     */
    private int customerId;

    public RESQueryStuInfos getData() {
        return data;
    }

    public void setData(RESQueryStuInfos data) {
        this.data = data;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(int studentSex) {
        this.studentSex = studentSex;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
}
