/*
 * Carries the filter and paging values for a customer search and turns them into HTTP form
 * parameters for the searchcustomer action. Callers fill it either through the nineteen-argument
 * constructor or through the no-argument constructor plus setters, then call getRequestParams,
 * which writes an action entry followed by one text entry per field. getActionName returns the
 * same action text that getRequestParams puts under the action key. The object keeps no other
 * state and does no checking of ranges, dates or paging values, so whatever has been set is what
 * gets sent.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Implements Serializable so a filled-in search can go through Java serialization; every field is
 * a String or an int, and both are serializable, so no field stops that.
 */
public class REQSearchCustomer implements Serializable{

    private String userId;
    private String stuName;
    private String cusLinkMan;
    private String linkManPhone;
    private String groupName;
    /**
     * The time and date fields are kept as plain strings and are never parsed here, so their
     * format is whatever the caller supplies.
     */
    private String startTime;
    private String endTime;
    /**
     * When the no-argument constructor is used and a setter is skipped, the int fields stay 0 and
     * are sent as "0", while the String fields stay null.
     */
    private int pageIndex;
    private int pageCount;
    private int followStage;
    private String followStartDate;
    private String followEndDate;
    private String dispatchStartDate;
    private String dispatchEndDate;
    private int ownedDaysCondition;
    private int ownedDays;
    private int timeZoneType;
    private String grade;
    private String course;

    public REQSearchCustomer(){
    }

    /**
     * Assigns each argument to the field of the same name with no checks. The order matters
     * because neighbouring parameters often share a type: pageIndex and pageCount are both int,
     * and followStartDate and followEndDate are both String, so swapping either pair compiles and
     * sends the values under the wrong keys.
     */
    public REQSearchCustomer(String userId, String stuName, String cusLinkMan,
                             String linkManPhone, String groupName, String startTime,
                             String endTime, int pageIndex, int pageCount, int followStage,
                             String followStartDate, String followEndDate, String dispatchStartDate,
                             String dispatchEndDate, int ownedDaysCondition, int ownedDays,
                             int timeZoneType, String grade, String course) {
        this.userId = userId;
        this.stuName = stuName;
        this.cusLinkMan = cusLinkMan;
        this.linkManPhone = linkManPhone;
        this.groupName = groupName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.followStage = followStage;
        this.followStartDate = followStartDate;
        this.followEndDate = followEndDate;
        this.dispatchStartDate = dispatchStartDate;
        this.dispatchEndDate = dispatchEndDate;
        this.ownedDaysCondition = ownedDaysCondition;
        this.ownedDays = ownedDays;
        this.timeZoneType = timeZoneType;
        this.grade = grade;
        this.course = course;
    }
    /**
     * Must stay equal to the action value written in getRequestParams; the two are separate
     * literals, so editing one alone makes them differ.
     */
    public String getActionName(){ return  "searchcustomer" ;}

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getCusLinkMan() {
        return cusLinkMan;
    }

    public void setCusLinkMan(String cusLinkMan) {
        this.cusLinkMan = cusLinkMan;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
    public int getFollowStage() {
        return followStage;
    }

    public void setFollowStage(int followStage) {
        this.followStage = followStage;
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

    public int getTimeZoneType() {
        return timeZoneType;
    }

    public void setTimeZoneType(int timeZoneType) {
        this.timeZoneType = timeZoneType;
    }
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }


    /**
     * Builds a new RequestParams on each call, so setter changes made afterwards do not alter a
     * set already returned. Every value goes through +"": an int such as pageIndex 2 becomes "2",
     * and a null String becomes the four-letter text "null" rather than being left out, so the
     * server receives "null" for any text filter that was never set.
     */
    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        // The action entry names the operation on the server and repeats the literal returned by
        // getActionName.
        requestParams.put("action", "searchcustomer");
        requestParams.put("userId",userId+"");
        requestParams.put("stuName",stuName+"");
        requestParams.put("cusLinkMan",cusLinkMan+"");
        requestParams.put("linkManPhone",linkManPhone+"");
        requestParams.put("groupName",groupName+"");
        requestParams.put("startTime",startTime+"");
        requestParams.put("endTime",endTime+"");
        // Paging values are sent unchecked; a pageIndex of 0 or a negative pageCount goes out
        // exactly as stored.
        requestParams.put("pageIndex",pageIndex+"");
        requestParams.put("pageCount",pageCount+"");
        requestParams.put("followStage",followStage+"");
        requestParams.put("followStartDate",followStartDate+"");
        requestParams.put("followEndDate",followEndDate+"");
        requestParams.put("dispatchStartDate",dispatchStartDate+"");
        requestParams.put("dispatchEndDate",dispatchEndDate+"");
        requestParams.put("ownedDaysCondition",ownedDaysCondition+"");
        requestParams.put("ownedDays",ownedDays+"");
        requestParams.put("timeZoneType",timeZoneType+"");
        requestParams.put("grade",grade+"");
        requestParams.put("course",course+"");
        return requestParams;
    }
}
