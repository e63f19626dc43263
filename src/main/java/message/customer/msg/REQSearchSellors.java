/*
 * Describes a paged search for sellers by id, email and phone on behalf of a user, and converts it
 * into form parameters under the searchsellors action. Values enter through the six-argument
 * constructor or the setters. getRequestParams reads all of them at the time it is called, and
 * getActionName repeats the action text that it uses.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSearchSellors implements Serializable {

    private String userId;
    private String sellorId;
    private String sellorEmail;
    private String sellorPhone;
    private int pageIndex;
    private int pageCount;

    public REQSearchSellors(){
    }

    /**
     * No validation happens here: email and phone are stored exactly as passed, so any trimming or
     * format check has to happen before this point.
     */
    public REQSearchSellors(String userId, String sellorId, String sellorEmail, String sellorPhone, int pageIndex, int pageCount) {
        this.userId = userId;
        this.sellorId = sellorId;
        this.sellorEmail = sellorEmail;
        this.sellorPhone = sellorPhone;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    public String getActionName(){return "searchsellors"; }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSellorId() {
        return sellorId;
    }

    public void setSellorId(String sellorId) {
        this.sellorId = sellorId;
    }

    public String getSellorEmail() {
        return sellorEmail;
    }

    public void setSellorEmail(String sellorEmail) {
        this.sellorEmail = sellorEmail;
    }

    public String getSellorPhone() {
        return sellorPhone;
    }

    public void setSellorPhone(String sellorPhone) { this.sellorPhone = sellorPhone; }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Each call creates a new RequestParams with seven entries. Unset String fields become "null"
     * through +"" concatenation, and an unset pageIndex or pageCount becomes "0".
     */
    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("action","searchsellors");
        requestParams.put("userId",userId+"");
        requestParams.put("sellorId",sellorId+"");
        requestParams.put("sellorEmail",sellorEmail+"");
        requestParams.put("sellorPhone",sellorPhone+"");
        requestParams.put("pageIndex",pageIndex+"");
        requestParams.put("pageCount",pageCount+"");
        return requestParams;
    }
}
