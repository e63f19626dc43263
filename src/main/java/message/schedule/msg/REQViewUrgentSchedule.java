/*
 * Carries a user id, a schedule id and a day for viewing one urgent schedule, and builds loopj
 * RequestParams from them.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 查看紧急日程(REQ)
 */
public class REQViewUrgentSchedule implements Serializable {
    private String userId;//：用户ID
    /**
     * An id that is never set stays 0 and is sent as "0".
     */
    private int scheduleId;//：日程ID
    /**
     * The day is passed through as an unparsed string, so any format reaches the server unchanged.
     */
    private String queryDate;//：查询的哪天数据(格式：yyyy-MM-dd)

    public REQViewUrgentSchedule() {
        super();
    }

    public REQViewUrgentSchedule(String userId, int scheduleId, String queryDate) {
        this.userId = userId;
        this.scheduleId = scheduleId;
        this.queryDate = queryDate;
    }

    public String getActionName() {
        return "viewurgentschedule";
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

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * The "action" value repeats the literal from getActionName. Each field becomes text, and a
     * null String is sent as "null".
     */
    public RequestParams getRequestParams() {
        RequestParams mreqRequestParams = new RequestParams();
        mreqRequestParams.put("action", "viewurgentschedule");
        mreqRequestParams.put("userId", "" + userId);
        mreqRequestParams.put("scheduleId", "" + scheduleId);
        mreqRequestParams.put("queryDate", "" + queryDate);
        return mreqRequestParams;
    }

}
