/*
 * Holds the month-query result as a list of ResSchedules groups. Each group collects the entries
 * for one start date.
 */
package message.schedule.msg;

import java.io.Serializable;
import java.util.List;

import message.schedule.data.ResSchedules;

/**
 * 获取指定月份日程(RES)
 */
public class RESQueryMonthSchedules implements Serializable{

    /**
     * The list is stored and returned by reference, and it may be null after the no-argument
     * constructor.
     */
    private List<ResSchedules> resSchedules;

    public RESQueryMonthSchedules() {
        super();
    }

    public RESQueryMonthSchedules(List<ResSchedules> resSchedules) {
        this.resSchedules = resSchedules;
    }

    public List<ResSchedules> getResSchedules() {
        return resSchedules;
    }

    public void setResSchedules(List<ResSchedules> resSchedules) {
        this.resSchedules = resSchedules;
    }
}
