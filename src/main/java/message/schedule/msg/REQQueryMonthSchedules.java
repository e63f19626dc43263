/*
 * Carries a user id and a month string for a month-schedule query and builds loopj RequestParams
 * from them. The response arrives as RESQueryMonthSchedules.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 获取指定月份日程(REQ)
 */
public class REQQueryMonthSchedules implements Serializable {
    private String userId;//：用户ID
    /**
     * The string is passed through unparsed, so a month in another format reaches the server
     * unchanged.
     */
    private String queryMonth;//：获取那个月份的数据(格式:yyyy-mm)

    public REQQueryMonthSchedules() {
        super();
    }

    public REQQueryMonthSchedules(String userId, String queryMonth) {
        this.userId = userId;
        this.queryMonth = queryMonth;
    }

    public String getActionName() {
        return "querymonthschedules";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryMonth() {
        return queryMonth;
    }

    public void setQueryMonth(String queryMonth) {
        this.queryMonth = queryMonth;
    }

    /**
     * The "action" value repeats the literal from getActionName. A null field is sent as the text
     * "null" through concatenation.
     */
    public RequestParams getRequestParams() {
        RequestParams mreqRequestParams = new RequestParams();
        mreqRequestParams.put("action", "querymonthschedules");
        mreqRequestParams.put("userId", "" + userId);
        mreqRequestParams.put("queryMonth", "" + queryMonth);
        return mreqRequestParams;
    }

}
