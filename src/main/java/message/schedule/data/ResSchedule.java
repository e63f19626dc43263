/*
 * Carries one entry of the day-schedule reply. There is no constructor or setter, so parsing fills
 * every field by reflection: a missing int field reads 0 and a missing text field reads null. The
 * type and remind values stay the reply's raw int codes, and the two times stay unparsed text, so
 * the getters hand back exactly what the server sent.
 */
package message.schedule.data;

import java.io.Serializable;

/**
 * One schedule of a day (querydayschedules). startTime/endTime are "yyyy-MM-dd HH:mm"; the type
 * and remind codes are those of createurgentschedule.
 */
public class ResSchedule implements Serializable {

    private int scheduleId; //日程编号
    private int customerId; //客户编号
    private String stuName; //学员姓名
    private String linkManPhone; //联系电话
    private String scheduleTitle; //日程标题
    private int scheduleType; //日程类型
    /**
     * Text in the "yyyy-MM-dd HH:mm" form; nothing here checks that startTime comes before
     * endTime.
     */
    private String startTime; //开始时间
    private String endTime; //结束时间
    private int advanceRemindType; //提前提醒
    /**
     * An int code rather than a boolean, so whatever the reply holds is returned as sent.
     */
    private int isRepeatRemind; //是否重复
    private int repeatRemindType; //重复类型
    private String remarkContent; //备注

    public int getScheduleId() {
        return scheduleId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAdvanceRemindType() {
        return advanceRemindType;
    }

    public int getIsRepeatRemind() {
        return isRepeatRemind;
    }

    public int getRepeatRemindType() {
        return repeatRemindType;
    }

    public String getRemarkContent() {
        return remarkContent;
    }
}
