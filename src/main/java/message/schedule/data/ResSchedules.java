/*
 * Groups the ResSchedule entries that share one start date, together with a stored count for that
 * group. The responses for the month and week queries each hold a list of these groups.
 */
package message.schedule.data;

import java.io.Serializable;
import java.util.List;

public class ResSchedules implements Serializable{
    private String  startDate;//开始时间
    /**
     * This count is set on its own and is not computed from resSchedules, so nothing here keeps it
     * equal to the list size.
     */
    private int  scheduleNum;//当前item项内日程条数
    private List<ResSchedule> resSchedules;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getScheduleNum() {
        return scheduleNum;
    }

    public void setScheduleNum(int scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public List<ResSchedule> getResSchedules() {
        return resSchedules;
    }

    public void setResSchedules(List<ResSchedule> resSchedules) {
        this.resSchedules = resSchedules;
    }
}
