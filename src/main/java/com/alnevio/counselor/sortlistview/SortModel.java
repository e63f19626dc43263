/*
 * Holds one customer or student row for SortAdapter, which reads a different subset of fields in
 * each mode: sortLetters drives the letter headers, group and sysSource shape mode 10, and the
 * state ints and description strings fill the labels. Values go in through setters and come back
 * unchanged; nothing is validated or converted.
 */
package com.alnevio.counselor.sortlistview;

import com.alnevio.counselor.bean.BaseBean;

import java.util.List;

import message.customer.data.ResCustomerPhone;

public class SortModel extends BaseBean {
    private String name;   //显示的数据
    /**
     * SortAdapter takes charAt(0) of this value in mode 10, so it must be a non-empty string for
     * every item shown in that mode.
     */
    private String sortLetters;  //显示数据拼音的首字母
    /**
     * Read only by mode 10 of the adapter; the other modes show customerPhone instead.
     */
    private String phone;//客户电话
    private String customerId;

    private String studentCode;//学员编号
    /**
     * The adapter shows a follow label for 0 and 1 and hides it for any other value.
     */
    private int followUpState;//表示该客户或者该学员的跟进情况
    /**
     * The adapter maps only 0, 1 and 2 to a label.
     */
    private int intentState;//表示意向程度
    /**
     * Shown by mode 107 as the follow time text.
     */
    private String lastfollowTimeDesc;//最后一次跟进的大概时间
    private String classBeginDate;//开课时间
    private String submitDate;//报名时间
    /**
     * Mode 107 compares this value against two fixed strings to pick its follow label, while mode
     * 10 shows it as the time text.
     */
    private String followUpStatusDesc;//跟进状态的描述
    /**
     * Used for the phone shown in every adapter mode except 10.
     */
    private String customerPhone;//客户电话
    /**
     * Phone entries kept alongside customerPhone; the adapter does not read them, and toString
     * leaves them out.
     */
    private List<ResCustomerPhone> customerPhones;

    private String learnStateDesc;// 	学习状态的描述
    /**
     * The adapter gives text and color only for 1, 2 and 3.
     */
    private int learnState;//学习状态
    private int sysSource;// 客户来源: 0 手动创建  1 91系统  2 淘宝活动
    /**
     * The adapter compares this value by exact string, so it must match those texts character for
     * character, and a null value throws there.
     */
    private String group;//分组, 如 待处理 已签约客户 无效客户
    private int canFallBack;
    /**
     * Left out of the toString output.
     */
    private String fullLetter;

    public String getFullLetter() {
        return fullLetter;
    }

    public void setFullLetter(String fullLetter) {
        this.fullLetter = fullLetter;
    }

    public int getCanFallBack() {
        return canFallBack;
    }

    public void setCanFallBack(int canFallBack) {
        this.canFallBack = canFallBack;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getSysSource() {
        return sysSource;
    }

    public void setSysSource(int sysSource) {
        this.sysSource = sysSource;
    }

    public int getLearnState() {
        return learnState;
    }

    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public String getLearnStateDesc() {
        return learnStateDesc;
    }

    public void setLearnStateDesc(String learnStateDesc) {
        this.learnStateDesc = learnStateDesc;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSortLetters() {
        return sortLetters;
    }
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudentCode() {
        return studentCode;
    }
    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getLastfollowTimeDesc() {
        return lastfollowTimeDesc;
    }
    public void setLastfollowTimeDesc(String lastfollowTimeDesc) {
        this.lastfollowTimeDesc = lastfollowTimeDesc;
    }

    public String getClassBeginDate() {
        return classBeginDate;
    }

    public void setClassBeginDate(String classBeginDate) {
        this.classBeginDate = classBeginDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public int getFollowUpState() {
        return followUpState;
    }

    public void setFollowUpState(int followUpState) {
        this.followUpState = followUpState;
    }

    public int getIntentState() {
        return intentState;
    }

    public void setIntentState(int intentState) {
        this.intentState = intentState;
    }

    public String getFollowUpStatusDesc() {
        return followUpStatusDesc;
    }

    public void setFollowUpStatusDesc(String followUpStatusDesc) {
        this.followUpStatusDesc = followUpStatusDesc;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public List<ResCustomerPhone> getCustomerPhones() {
        return customerPhones;
    }

    public void setCustomerPhones(List<ResCustomerPhone> customerPhones) {
        this.customerPhones = customerPhones;
    }

    @Override
    public String toString() {
        // Builds a debug string of the scalar fields; fullLetter and customerPhones are left out,
        // and null fields print as "null".
        return "SortModel{" +
                "name='" + name + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", phone='" + phone + '\'' +
                ", customerId='" + customerId + '\'' +
                ", studentCode='" + studentCode + '\'' +
                ", followUpState=" + followUpState +
                ", intentState=" + intentState +
                ", lastfollowTimeDesc='" + lastfollowTimeDesc + '\'' +
                ", classBeginDate='" + classBeginDate + '\'' +
                ", submitDate='" + submitDate + '\'' +
                ", followUpStatusDesc='" + followUpStatusDesc + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", learnStateDesc='" + learnStateDesc + '\'' +
                ", learnState=" + learnState +
                ", sysSource=" + sysSource +
                ", group='" + group + '\'' +
                ", canFallBack=" + canFallBack +
                '}';
    }
}
