/*
 * Carries the user id and schedule id for deleting an urgent schedule and builds loopj
 * RequestParams from them, with the action name added.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 删除紧急日程(REQ)
 */
public class REQDeleUrgentSchedule implements Serializable {
    private String userId;//：用户ID
    /**
     * An id that is never set stays 0 and is sent as "0", not omitted.
     */
    private int scheduleId;//：日程ID

    public REQDeleUrgentSchedule() {
        super();
    }

    public REQDeleUrgentSchedule(String userId, int scheduleId) {
        super();
        this.userId = userId;
        this.scheduleId = scheduleId;
    }

    public String getActionName() {
        return "deleurgentschedule";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Both values are sent as text, and a null userId becomes the literal text "null" through
     * concatenation.
     */
    public RequestParams getRequestParams() {
        RequestParams mreqRequestParams = new RequestParams();
        mreqRequestParams.put("action", "deleurgentschedule");
        mreqRequestParams.put("userId", "" + userId);
        mreqRequestParams.put("scheduleId", "" + scheduleId);
        return mreqRequestParams;
    }

}
