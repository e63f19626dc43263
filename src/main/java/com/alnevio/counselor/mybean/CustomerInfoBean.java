/*
 * A mutable holder extending BaseBean; the fields start at null and 0, and nothing validates them.
 */
package com.alnevio.counselor.mybean;

import com.alnevio.counselor.bean.BaseBean;

/**
 * The student a relate screen works on: name, sex (1 or 2, else left at 0), the parent's phone
 * and the customer id the student code queries are sent with.
 */
public class CustomerInfoBean extends BaseBean {

    private String studentName;
    /**
     * The setter accepts any int, so values other than 1 and 2 are stored unchanged.
     */
    private int studentSex;
    private String parentPhone;
    /**
     * Stays 0 until setCustomerId is called, and no range is enforced.
     */
    private int customerId;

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
