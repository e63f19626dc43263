/*
 * Builds the form parameters of the day-schedule list request. The constructor captures the user,
 * the day and the paging values, and getRequestParams writes each one as text under its key beside
 * a fixed action. Every call builds a fresh RequestParams, so the same request object can be sent
 * again.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Lists the schedules of one day (action "querydayschedules"); queryDate is "yyyy-MM-dd".
 */
public class REQQueryDaySchedules implements Serializable {

    private String userId;
    private String queryDate;
    private int pageIndex;
    private int pageCount;

    public REQQueryDaySchedules(String userId, String queryDate, int pageIndex, int pageCount) {
        this.userId = userId;
        this.queryDate = queryDate;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "querydayschedules");
        // The "" prefix turns a null userId or queryDate into the text "null" instead of dropping
        // the key; the ints become decimal text, so pageIndex 2 is sent as "2".
        params.put("userId", "" + userId);
        params.put("queryDate", "" + queryDate);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageCount", "" + pageCount);
        return params;
    }
}
