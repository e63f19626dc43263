/*
 * Carries one order's details as plain fields, each with a getter and setter and no checks, so any
 * value, including a null string, is stored as given. Prices and times are kept as strings while
 * counts and states are ints, so callers that compute or compare must parse the text themselves,
 * and any int field left unset reads as 0. As a Serializable class it relies on default Java
 * serialization, so renaming or retyping a field changes its stored form.
 */
package message.order.data;

import java.io.Serializable;

public class OrderItem implements Serializable {
    /**
     * The numeric order id sits beside the string orderNo as a separate field, and nothing here
     * keeps the two in step.
     */
    private int orderId;
    private String orderNo;
    private String orderType;
    private String createOrderTime;
    private String stuName;
    private String stuCode;
    private String exchageCode;
    /**
     * The total price stays text, for example "199.00", so adding prices needs a numeric parse
     * first.
     */
    private String totalPrice;
    /**
     * The order state is an int code whose range is not checked here; an item never set reports 0.
     */
    private int orderSate;
    private String classCode;
    private String payType;
    private int isFinish;//是否完结
    private int commitOrderType;
    private String payTime;
    private int nClassHours;//总课时
    private int nGiftLessonHour;//赠送课时
    /**
     * The basic total class fee is text like totalPrice, even though the class-hour counts beside
     * it are ints.
     */
    private String dBasicTotalClassFee;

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

    public int getCommitOrderType() {
        return commitOrderType;
    }

    public void setCommitOrderType(int commitOrderType) {
        this.commitOrderType = commitOrderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getNClassHours() {
        return nClassHours;
    }

    public void setNClassHours(int NClassHours) {
        this.nClassHours = NClassHours;
    }

    public int getNGiftLessonHour() {
        return nGiftLessonHour;
    }

    public void setNGiftLessonHour(int NGiftLessonHour) {
        this.nGiftLessonHour = NGiftLessonHour;
    }

    public String getDBasicTotalClassFee() {
        return dBasicTotalClassFee;
    }

    public void setDBasicTotalClassFee(String DBasicTotalClassFee) {
        this.dBasicTotalClassFee = DBasicTotalClassFee;
    }
}
