/*
 * Builds the form parameters of the paper-detail request. The constructor stores the user,
 * customer and paper identifiers, and getRequestParams writes them as text beside a fixed action.
 */
package message.tpspapper.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Asks for the share links of a paper for a customer (action "tpspapperdetail"); the reply is
 * RESTpsPapperDetail.
 */
public class REQTpsPapperDetail implements Serializable {

    private String userId;
    private int customerId;
    private String paperId;
    private String paperType;

    public REQTpsPapperDetail(String userId, int customerId, String paperId, String paperType) {
        this.userId = userId;
        this.customerId = customerId;
        this.paperId = paperId;
        this.paperType = paperType;
    }

    /**
     * A new RequestParams on each call, so two calls give two independent parameter sets.
     */
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "tpspapperdetail");
        params.put("userId", "" + userId);
        // customerId is the only int and always goes out as digits; a null text field goes out as
        // the text "null".
        params.put("customerId", "" + customerId);
        params.put("paperId", "" + paperId);
        params.put("paperType", "" + paperType);
        return params;
    }
}
