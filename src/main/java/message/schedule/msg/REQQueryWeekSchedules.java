/*
 * Carries a user id and a list of days for a week-schedule query and builds loopj RequestParams
 * from them. The response arrives as RESQueryWeekSchedules.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 获取指定日期日程(REQ)
 */
public class REQQueryWeekSchedules implements Serializable {
    private String userId;//：用户ID
    /**
     * All days travel in this one comma-joined string. It is sent as a single parameter and is
     * never split or checked here.
     */
    private String queryDates;//：获取哪几天的数据(格式:yyyy-mm-dd,逗号分割)

    public REQQueryWeekSchedules() {
        super();
    }

    public REQQueryWeekSchedules(String userId, String queryDates) {
        this.userId = userId;
        this.queryDates = queryDates;
    }

    public String getActionName() {
        return "queryweekschedules";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryDates() {
        return queryDates;
    }

    public void setQueryDates(String queryDates) {
        this.queryDates = queryDates;
    }

    /**
     * The "action" value repeats the literal from getActionName. A null field is sent as the text
     * "null" through concatenation.
     */
    public RequestParams getRequestParams() {
        RequestParams mreqRequestParams = new RequestParams();
        mreqRequestParams.put("action", "queryweekschedules");
        mreqRequestParams.put("userId", "" + userId);
        mreqRequestParams.put("queryDates", "" + queryDates);
        return mreqRequestParams;
    }

}
