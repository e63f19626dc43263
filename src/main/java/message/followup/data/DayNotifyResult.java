/*
 * Groups reminders under one day: a year number, a day label and the NotifyResult entries for that
 * day. YearNotifyResult holds a list of these, giving a year, then day, then reminder nesting.
 */
package message.followup.data;

import java.io.Serializable;
import java.util.List;

/**
 * 根据日期整理类
 */
public class DayNotifyResult implements Serializable {

    private int year;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    private String dayDesc;

    public String getDayDesc() {
        return dayDesc;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    private List<NotifyResult> notifyResult;

    public List<NotifyResult> getNotifyResult() {
        return notifyResult;
    }

    public void setNotifyResult(List<NotifyResult> notifyResult) {
        this.notifyResult = notifyResult;
    }
}
