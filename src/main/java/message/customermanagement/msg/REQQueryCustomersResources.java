/*
 * Describes one page of a customer-resource search. It carries paging values, a name-or-phone
 * filter, three date ranges, an owned-days pair, owner ids, a time-zone type and a group. The
 * sixteen-argument constructor or the setters fill these values. getRequestParams then writes
 * every field, set or not, into a new RequestParams, sending each scalar as text and the owner id
 * list as one JSON array string.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONArray;

public class REQQueryCustomersResources implements Serializable {

    private String userId;
    /**
     * Like every int field here, it defaults to 0 and is always sent, so an unset value reaches
     * the server as "0" rather than being left out.
     */
    private int pageIndex;
    private int pageCount;
    /**
     * Kept as an int rather than a boolean and sent as its decimal text, so 1 goes out as "1".
     */
    private int isAllPage;
    /**
     * A single free-text filter. A null value is sent as the text "null", not as an empty string.
     */
    private String nameOrPhone;
    /**
     * Date bounds are plain strings forwarded unchanged; this class checks neither their format
     * nor that a start comes before its end.
     */
    private String createStartDate;
    private String createEndDate;
    private String followStartDate;
    private String followEndDate;
    private String dispatchStartDate;
    private String dispatchEndDate;
    /**
     * Sent next to ownedDays as two separate int parameters. The class does not relate them, so no
     * rule linking the two is enforced here.
     */
    private int ownedDaysCondition;
    private int ownedDays;
    /**
     * Sent as one JSON array string, so an empty list goes out as [].
     */
    private List<String> ownerCountIds;
    /**
     * Forwarded as its int text with no range check.
     */
    private int timeZoneType;
    private String group;

    public REQQueryCustomersResources(){

    }

    /**
     * The arguments follow the field order one for one. Swapping two of the six date arguments
     * still compiles, because they are all of type String.
     */
    public REQQueryCustomersResources(String userId, int pageIndex, int pageCount, int isAllPage, String nameOrPhone, String createStartDate, String createEndDate, String followStartDate, String followEndDate, String dispatchStartDate, String dispatchEndDate, int ownedDaysCondition, int ownedDays, List<String> ownerCountIds, int timeZoneType,String group) {
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.isAllPage = isAllPage;
        this.nameOrPhone = nameOrPhone;
        this.createStartDate = createStartDate;
        this.createEndDate = createEndDate;
        this.followStartDate = followStartDate;
        this.followEndDate = followEndDate;
        this.dispatchStartDate = dispatchStartDate;
        this.dispatchEndDate = dispatchEndDate;
        this.ownedDaysCondition = ownedDaysCondition;
        this.ownedDays = ownedDays;
        this.ownerCountIds = ownerCountIds;
        this.timeZoneType = timeZoneType;
        this.group = group;
    }

    public String getActionName(){
        return "querycustomersresources";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public int getIsAllPage() {
        return isAllPage;
    }

    public void setIsAllPage(int isAllPage) {
        this.isAllPage = isAllPage;
    }

    public String getNameOrPhone() {
        return nameOrPhone;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    public String getCreateStartDate() {
        return createStartDate;
    }

    public void setCreateStartDate(String createStartDate) {
        this.createStartDate = createStartDate;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public String getFollowStartDate() {
        return followStartDate;
    }

    public void setFollowStartDate(String followStartDate) {
        this.followStartDate = followStartDate;
    }

    public String getFollowEndDate() {
        return followEndDate;
    }

    public void setFollowEndDate(String followEndDate) {
        this.followEndDate = followEndDate;
    }

    public String getDispatchStartDate() {
        return dispatchStartDate;
    }

    public void setDispatchStartDate(String dispatchStartDate) {
        this.dispatchStartDate = dispatchStartDate;
    }

    public String getDispatchEndDate() {
        return dispatchEndDate;
    }

    public void setDispatchEndDate(String dispatchEndDate) {
        this.dispatchEndDate = dispatchEndDate;
    }

    public int getOwnedDaysCondition() {
        return ownedDaysCondition;
    }

    public void setOwnedDaysCondition(int ownedDaysCondition) {
        this.ownedDaysCondition = ownedDaysCondition;
    }

    public int getOwnedDays() {
        return ownedDays;
    }

    public void setOwnedDays(int ownedDays) {
        this.ownedDays = ownedDays;
    }

    public List<String> getOwnerCountIds() {
        return ownerCountIds;
    }

    public void setOwnerCountIds(List<String> ownerCountIds) {
        this.ownerCountIds = ownerCountIds;
    }

    public int getTimeZoneType() {
        return timeZoneType;
    }

    public void setTimeZoneType(int timeZoneType) {
        this.timeZoneType = timeZoneType;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Builds a fresh map from the current fields on each call, so setters used between calls
     * change only later results. Each value's key equals its field name.
     */
    public RequestParams getRequestParams() {
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","querycustomersresources");
        paramsMap.put("userId",""+userId);
        paramsMap.put("pageIndex",""+pageIndex);
        paramsMap.put("pageCount",""+pageCount);
        paramsMap.put("isAllPage",""+isAllPage);
        paramsMap.put("nameOrPhone",""+nameOrPhone);
        paramsMap.put("createStartDate",""+createStartDate);
        paramsMap.put("createEndDate",""+createEndDate);
        paramsMap.put("followStartDate",""+followStartDate);
        paramsMap.put("followEndDate",""+followEndDate);
        paramsMap.put("dispatchStartDate",""+dispatchStartDate);
        paramsMap.put("dispatchEndDate",""+dispatchEndDate);
        paramsMap.put("ownedDaysCondition",""+ownedDaysCondition);
        paramsMap.put("ownedDays",""+ownedDays);
        // Only ownerCountIds is JSON-encoded; with the ids "3" and "5" the server gets the single
        // value ["3","5"].
        paramsMap.put("ownerCountIds", JSONArray.fromObject(ownerCountIds).toString());
        paramsMap.put("timeZoneType",""+timeZoneType);
        // Every key is put even when its field is null or zero, so a built request carries all
        // seventeen parameters.
        paramsMap.put("group",""+group);
        return paramsMap;
    }



}
