/*
 * Empty message object with no fields; only its type carries meaning.
 */
package com.alnevio.counselor.event;

/**
 * 功能描述：转交客户需要刷新联系人
 */
public class TransferCustomerEvent {
    public TransferCustomerEvent(){

    }
}
