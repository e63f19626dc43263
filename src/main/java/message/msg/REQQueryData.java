/*
 * Request for a conditional data lookup, sending one query string under action querydata.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 按条件检索数据的消息（request）
 */
public class REQQueryData implements Serializable {

    /**
     * 查询条件字符串
     */
    private String queryString;


    public REQQueryData(){}

    public REQQueryData(String queryString){
        this.queryString = queryString;
    }

    /**
     * Kept equal to the action value in getRequestParams.
     */
    public String getActionName() {
        return "querydata";
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "querydata");
        // The query text is passed through as it is, and a null field is sent as the text null.
        params.put("queryString", ""+queryString);
        return  params;
    }

}
