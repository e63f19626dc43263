/*
 * Response holder for the schedule-reminder query, carrying a list of DayNotifyResult entries.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.DayNotifyResult;

/**
 * 查询日程提醒的消息（response）
 */
public class RESQueryNotifycationList implements Serializable{
    /**
     * Kept by reference with no copy, and null until set when the no-arg constructor is used.
     */
    private List<DayNotifyResult> dayNotifyResult;

    public RESQueryNotifycationList(){}

    public RESQueryNotifycationList(List<DayNotifyResult> dayNotifyResult){
        this.dayNotifyResult = dayNotifyResult;
    }

    public List<DayNotifyResult> getDayNotifyResult() {
        return dayNotifyResult;
    }

    public void setDayNotifyResult(List<DayNotifyResult> dayNotifyResult) {
        this.dayNotifyResult = dayNotifyResult;
    }
}
