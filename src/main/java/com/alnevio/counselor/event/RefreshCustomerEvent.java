/*
 * Message with an optional tip string; the no-argument constructor leaves the tip null, so readers
 * must allow for that.
 */
package com.alnevio.counselor.event;

/**
 * 功能描述：上传或者转交客户刷新信息
 */

public class RefreshCustomerEvent {

    private String tip;

    public RefreshCustomerEvent(){
        
    }
    
    public RefreshCustomerEvent(String tip){
        super();
        this.tip= tip;
    }

    public String getTip() {
        return tip;
    }
}
