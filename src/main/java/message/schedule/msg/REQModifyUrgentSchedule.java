/*
 * Collects every field of an existing urgent schedule, including its scheduleId, and builds loopj
 * RequestParams to modify it. A caller sets all eleven values through the constructor or the
 * setters, then calls getRequestParams, which reads each field at that moment. The full set is
 * sent each time, so a field the caller left unset goes out with its default value instead of
 * being skipped.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 修改紧急日程(REQ)
 */
public class REQModifyUrgentSchedule implements Serializable {
    /**
     * This id picks the schedule to modify. After the no-argument constructor it stays 0 unless
     * setScheduleId is called, and it is then sent as "0".
     */
    private int scheduleId;//：ID
    private int customerId;//：客户ID
    private String scheduleTitle;//：日程标题
    private int scheduleType;//：日程类型(不包含预先类型,因为预先类型不需要选择日期)
    private String startDate;//：开始时间
    private String endDate;//：结束日期
    private int advanceRemindType;//：提前提醒时间,0不提醒、1、5、15、30 分钟提醒、1、2、3小时提醒、1,2天提醒
    private int isRepeatRemind;//：是否重复提醒:0否、1是
    /**
     * The value is sent even when isRepeatRemind is 0, because nothing here checks the flag first.
     */
    private int repeatRemindType;//：重复提醒类型:0,每天；1，每周；2，隔日；3，每月；4，每年
    /**
     * This value is sent under the key "createUser", while the creating request uses
     * "createUserId".
     */
    private String createUser;//：创建人(暂时存userid)
    private String remarkContent;//：备注内容

    public REQModifyUrgentSchedule() {
        super();
    }

    /**
     * The parameter order follows the field order, so the two ints after scheduleId (customerId,
     * then scheduleType further on) are easy to swap without any compile error.
     */
    public REQModifyUrgentSchedule(int scheduleId, int customerId, String scheduleTitle, int scheduleType, String startDate, String endDate, int advanceRemindType, int isRepeatRemind, int repeatRemindType, String createUser, String remarkContent) {
        this.scheduleId = scheduleId;
        this.customerId = customerId;
        this.scheduleTitle = scheduleTitle;
        this.scheduleType = scheduleType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.advanceRemindType = advanceRemindType;
        this.isRepeatRemind = isRepeatRemind;
        this.repeatRemindType = repeatRemindType;
        this.createUser = createUser;
        this.remarkContent = remarkContent;
    }

    /**
     * This literal is a separate copy of the "action" value written in getRequestParams, so the
     * two must stay equal.
     */
    public String getActionName() {
        return "modifyurgentschedule";
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        this.scheduleTitle = scheduleTitle;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getAdvanceRemindType() {
        return advanceRemindType;
    }

    public void setAdvanceRemindType(int advanceRemindType) {
        this.advanceRemindType = advanceRemindType;
    }

    public int getIsRepeatRemind() {
        return isRepeatRemind;
    }

    public void setIsRepeatRemind(int isRepeatRemind) {
        this.isRepeatRemind = isRepeatRemind;
    }

    public int getRepeatRemindType() {
        return repeatRemindType;
    }

    public void setRepeatRemindType(int repeatRemindType) {
        this.repeatRemindType = repeatRemindType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    /**
     * Each value becomes text through "" + value. For example, advanceRemindType 0 goes out as
     * "0", and a null remarkContent goes out as "null" rather than an empty string.
     */
    public RequestParams getRequestParams() {
        RequestParams mreqRequestParams = new RequestParams();
        mreqRequestParams.put("action", "modifyurgentschedule");
        mreqRequestParams.put("scheduleId", "" + scheduleId);
        mreqRequestParams.put("customerId", "" + customerId);
        mreqRequestParams.put("scheduleTitle", "" + scheduleTitle);
        mreqRequestParams.put("scheduleType", "" + scheduleType);
        mreqRequestParams.put("startDate", "" + startDate);
        mreqRequestParams.put("endDate", "" + endDate);
        mreqRequestParams.put("advanceRemindType", "" + advanceRemindType);
        mreqRequestParams.put("isRepeatRemind", "" + isRepeatRemind);
        mreqRequestParams.put("repeatRemindType", "" + repeatRemindType);
        mreqRequestParams.put("createUser", "" + createUser);
        mreqRequestParams.put("remarkContent", "" + remarkContent);
        return mreqRequestParams;
    }

}
