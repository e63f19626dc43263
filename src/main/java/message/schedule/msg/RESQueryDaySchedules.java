/*
 * Wraps the reply's list of ResSchedule entries; the getter returns the held list itself, which is
 * null if the reply lacks it.
 */
package message.schedule.msg;

import java.io.Serializable;
import java.util.List;

import message.schedule.data.ResSchedule;

/**
 * Reply data of querydayschedules: the schedules of the asked day.
 */
public class RESQueryDaySchedules implements Serializable {

    private List<ResSchedule> resSchedules;

    public List<ResSchedule> getResSchedules() {
        return resSchedules;
    }
}
