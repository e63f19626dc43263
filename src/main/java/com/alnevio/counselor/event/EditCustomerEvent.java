/*
 * Message holding one repeat-reason string, set only by the constructor and read through its
 * getter.
 */
package com.alnevio.counselor.event;

/**
 * 功能描述：客服详情->上传重复客户状态
 */
public class EditCustomerEvent {
    private String repeatReson;

    public EditCustomerEvent(String reson) {
        super();
        this.repeatReson = reson;
    }

    public String getRepeatReson() {
        return repeatReson;
    }
}
