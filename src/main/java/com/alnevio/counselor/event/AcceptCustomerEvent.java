/*
 * Empty message object with no fields; only its type carries meaning.
 */
package com.alnevio.counselor.event;

/**
 * 转交客户升级客户值
 */
public class AcceptCustomerEvent {
    public AcceptCustomerEvent() {

    }

}
