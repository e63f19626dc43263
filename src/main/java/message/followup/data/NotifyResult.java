/*
 * One reminder entry, listed per day by DayNotifyResult: its type, message ID, linked customer,
 * read flag, intent state and label, day and time labels, a customer count and the text.
 */
package message.followup.data;

import java.io.Serializable;

/**
 * 提醒事件类
 */
public class NotifyResult implements Serializable {
    /**
     * 跟进提醒标记
     */
    private int notifyType;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * 提醒消息ID
     */
    private int notificationID;

    /**
     * This is the value to pass as notificationID in REQReadNotifycation when marking this entry
     * as read.
     */
    public int getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    private int linkCustomerId;

    /**
     * 客户ID
     *
     * @return
     */
    public int getLinkCustomerId() {
        // Held as an int here, while the customer list records keep customerId as a String, so
        // matching the two needs a conversion.
        return linkCustomerId;
    }

    public void setLinkCustomerId(int linkCustomerId) {
        this.linkCustomerId = linkCustomerId;
    }

    /**
     * 是否已读
     */
    private int isRead;

    /**
     * The read state is an int flag rather than a boolean.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * 意向状态
     */
    private String intentState;

    /**
     * A String here, while IntentItem and CustomerSimpleInfo hold the intent state as an int.
     */
    public String getIntentState() {
        return intentState;
    }

    public void setIntentState(String intentState) {
        this.intentState = intentState;
    }

    /**
     * 意向状态描述
     */
    private String inetntDesc;

    /**
     * Getter and setter keep the spelling inetntDesc, which is the key any mapping by property
     * name uses.
     */
    public String getInetntDesc() {
        return inetntDesc;
    }

    public void setInetntDesc(String inetntDesc) {
        this.inetntDesc = inetntDesc;
    }

    /**
     * 类别
     */
    private String dayDesc;

    public String getDayDesc() {
        return dayDesc;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    /**
     * 时间描述
     */
    private String timeDesc;

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    /**
     * 数量
     */
    private int customerNum;

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    /**
     * 内容
     */
    private String notifyContent;

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }
}
