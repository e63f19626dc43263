/*
 * Carries one order's details with the same core fields as OrderItem, plus original price, course
 * id, customer id, old-student status, a course string and a list of ClassNameInfo entries. Every
 * field is set and read through plain accessors with no checks. It has no commit type, pay time,
 * class hours, gift hours or basic fee, so copying an OrderItem into it field by field drops those
 * values.
 */
package message.order.data;

import java.io.Serializable;
import java.util.List;

public class WebOrderItem implements Serializable {
    private int orderId;
    private String orderNo;
    private String orderType;
    private String createOrderTime;
    private String stuName;
    private String stuCode;
    private String exchageCode;
    private String totalPrice;
    private int orderSate;
    private String classCode;
    private String payType;
    /**
     * The original price sits beside totalPrice, and both are text, so their difference, e.g.
     * "300" and "250" giving 50, is found only by parsing both.
     */
    private String originalPrice;
    private int isFinish;//是否完结
    private String orderCourseId;
    /**
     * The customer id is an int while orderCourseId above is a string; an unset customer id reads
     * as 0.
     */
    private int customerId;
    /**
     * The old-student status is an int code with no checked range; an item never set reports 0.
     */
    private int oldStuStatus;
    private String stuCourse;
    /**
     * Serializing the item also serializes this list and its entries, and that step fails if they
     * cannot be serialized.
     */
    private List<ClassNameInfo> classNameInfos;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getExchageCode() {
        return exchageCode;
    }

    public void setExchageCode(String exchageCode) {
        this.exchageCode = exchageCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getOrderSate() {
        return orderSate;
    }

    public void setOrderSate(int orderSate) {
        this.orderSate = orderSate;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int is_Finish) {
        this.isFinish = is_Finish;
    }

    public String getOrderCourseId() {
        return orderCourseId;
    }

    public void setOrderCourseId(String orderCourseId) {
        this.orderCourseId = orderCourseId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getOldStuStatus() {
        return oldStuStatus;
    }

    public void setOldStuStatus(int oldStuStatus) {
        this.oldStuStatus = oldStuStatus;
    }

    public String getStuCourse() {
        return stuCourse;
    }

    public void setStuCourse(String stuCourse) {
        this.stuCourse = stuCourse;
    }

    /**
     * The list is stored and returned as the same reference, so a caller's later changes to it
     * show through here; if it was never set, the getter returns null.
     */
    public List<ClassNameInfo> getClassNameInfos() {
        return classNameInfos;
    }

    public void setClassNameInfos(List<ClassNameInfo> classNameInfos) {
        this.classNameInfos = classNameInfos;
    }
}
