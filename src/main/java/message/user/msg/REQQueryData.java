/*
 * Sends one free-form query string under the querydata action, building a new parameter set from
 * the stored string on each getRequestParams call.
 */
package message.user.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQueryData implements Serializable {
    private String queryString;

    public REQQueryData() {
    }

    public REQQueryData(String queryString) {
        this.queryString = queryString;
    }

    public String getActionName() {
        return "querydata";
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }



    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action",getActionName());
        // No escaping or validation happens here; apart from null turning into the text null, the
        // string is handed to RequestParams unchanged.
        params.put("queryString",""+queryString);
        return params;
    }
}
