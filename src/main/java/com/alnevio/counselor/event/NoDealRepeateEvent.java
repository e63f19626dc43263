/*
 * Empty message object with no fields; only its type carries meaning.
 */
package com.alnevio.counselor.event;

/**
 * 功能描述：不处理重复客户状态
 */
public class NoDealRepeateEvent {
    public NoDealRepeateEvent() { }
}
