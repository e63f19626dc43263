/*
 * Empty message object with no fields; only its type carries meaning.
 */
package com.alnevio.counselor.event;

/**
 * 功能描述：消息管理刷新列表
 */


public class RefreshNotificationEvent {
    public RefreshNotificationEvent() {
    }
}
