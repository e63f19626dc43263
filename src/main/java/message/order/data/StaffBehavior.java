/*
 * Collects activity figures for one seller: logins, customers, followed customers, remarks,
 * schedules and orders, plus money totals and a school id. Every field is set and read through
 * plain accessors with no validation. Counts are ints that default to 0, while both money totals
 * are strings, so summing them across staff means parsing each value first.
 */
package message.order.data;

import java.io.Serializable;

public class StaffBehavior implements Serializable {

    private String sellorUserId;
    private String sellorName;
    /**
     * These counts are independent ints, and nothing here requires followedCustomerCount to stay
     * at or below customerCount.
     */
    private int loginTimes;
    private int customerCount;
    private int followedCustomerCount;
    private int remarkCount;
    private int scheduleCount;
    private int orderCount;
    /**
     * The order total and the actual money are both text, e.g. "500" and "450", so comparing them
     * or taking their difference of 50 needs numeric parsing first.
     */
    private String orderTotalMoney;
    private String actualMoney;
    /**
     * The school id is a string here, the same type as the schoolId that the add-class-student
     * request sends.
     */
    private String schoolId;

    public String getSellorUserId() {
        return sellorUserId;
    }

    public void setSellorUserId(String sellorUserId) {
        this.sellorUserId = sellorUserId;
    }

    public String getSellorName() {
        return sellorName;
    }

    public void setSellorName(String sellorName) {
        this.sellorName = sellorName;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public int getFollowedCustomerCount() {
        return followedCustomerCount;
    }

    public void setFollowedCustomerCount(int followedCustomerCount) {
        this.followedCustomerCount = followedCustomerCount;
    }

    public int getRemarkCount() {
        return remarkCount;
    }

    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    public int getScheduleCount() {
        return scheduleCount;
    }

    public void setScheduleCount(int scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
