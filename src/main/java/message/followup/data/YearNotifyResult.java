/*
 * Top level of the reminder grouping: a year label over a list of DayNotifyResult, each of which
 * holds that day's NotifyResult entries.
 */
package message.followup.data;

import java.io.Serializable;
import java.util.List;

/**
 * 根据年份整理类
 */
public class YearNotifyResult implements Serializable {

    private String yearDesc;

    public String getYearDesc() {
        return yearDesc;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    private List<DayNotifyResult> dayNotifyResult;

    public List<DayNotifyResult> getDayNotifyResult() {
        return dayNotifyResult;
    }

    public void setDayNotifyResult(List<DayNotifyResult> dayNotifyResult) {
        this.dayNotifyResult = dayNotifyResult;
    }
}
