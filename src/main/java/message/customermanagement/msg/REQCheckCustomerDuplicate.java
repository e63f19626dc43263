/*
 * Builds the form parameters for the duplicate check. Every value is turned into text, and mobiles
 * becomes one JSON array string through json-lib.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONArray;

/**
 * Asks for customers that share the name or one of the phones (action
 * "checkcustomerduplicate"). customerId is 0 for a new customer, else the one being edited.
 */
public class REQCheckCustomerDuplicate implements Serializable {

    private String userId;
    private List<String> mobiles;
    private String stuName;
    private int customerId;

    /**
     * The list is kept by reference, so changes made to it before getRequestParams show up in the
     * request.
     */
    public REQCheckCustomerDuplicate(String userId, List<String> mobiles, String stuName, int customerId) {
        this.userId = userId;
        this.mobiles = mobiles;
        this.stuName = stuName;
        this.customerId = customerId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "checkcustomerduplicate");
        // Concatenating with "" turns a null userId or stuName into the text "null" instead of
        // leaving the key out.
        params.put("userId", "" + userId);
        // The phones go as one JSON array string, as in REQCommitDupResult.
        params.put("mobiles", JSONArray.fromObject(mobiles).toString());
        params.put("stuName", "" + stuName);
        params.put("customerId", "" + customerId);
        return params;
    }
}
