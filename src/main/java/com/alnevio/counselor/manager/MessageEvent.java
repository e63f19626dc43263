/*
 * A mutable carrier of two strings with no checks; each value stays null until its setter is
 * called.
 */
package com.alnevio.counselor.manager;

/**
 * EventBus event: a student code has been linked, with the student's name.
 */
public class MessageEvent {

    private String stuCode;
    private String stuName;

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
