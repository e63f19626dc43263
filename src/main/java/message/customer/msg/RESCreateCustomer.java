/*
 * Plain response holder for a customer record: twenty fields covering identity, student details, a
 * phone list, result text, status codes and source information. Values arrive either all at once
 * through the twenty-argument constructor or one by one through setters, and leave only through
 * getters; nothing is computed or checked. The status fields are plain ints whose codes are not
 * defined here, so any mapping of those codes belongs to the code that reads them.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.ResCustomerPhone;

public class RESCreateCustomer implements Serializable {

    private int customerId;
    private String stuName;
    private int stuSex;
    private String group;
    private String stuGrade;
    private String stuCourse;
    private String stuSchool;
    /**
     * Refers to the list it was given; no copy is made, so later changes to that list show through
     * getResPhones.
     */
    private List<ResCustomerPhone> resPhones;
    private String result;
    /**
     * With the no-argument constructor, unset ints such as oldStuStatus read back as 0, and the
     * class cannot tell that apart from a real 0.
     */
    private int oldStuStatus;
    private String studentCode;
    /**
     * Held as an int rather than a boolean, so the class accepts any int here, not just two
     * values.
     */
    private int isShowNew;
    private String customerSource;
    private String customerRemark;
    /**
     * followUpState and followUpStateDesc are stored separately; setting one does not update the
     * other.
     */
    private int followUpState;
    private String followUpStateDesc;
    private int intentState;
    private int followStage;
    private String introducer;
    private int channelType;

    public RESCreateCustomer(){
    }

    /**
     * Assigns all twenty arguments in order with no checks. Many neighbouring parameters share a
     * type, such as stuGrade, stuCourse and stuSchool (all String) or intentState and followStage
     * (both int), so a swapped argument compiles and silently lands in the wrong field.
     */
    public RESCreateCustomer(int customerId, String stuName, int stuSex, String group, String stuGrade,
                             String stuCourse, String stuSchool, List<ResCustomerPhone> resPhones, String result,
                             int oldStuStatus, String studentCode, int isShowNew, String customerSource,
                             String customerRemark, int followUpState, String followUpStateDesc,
                             int intentState, int followStage, String introducer,int channelType) {
        this.customerId = customerId;
        this.stuName = stuName;
        this.stuSex = stuSex;
        this.group = group;
        this.stuGrade = stuGrade;
        this.stuCourse = stuCourse;
        this.stuSchool = stuSchool;
        this.resPhones = resPhones;
        this.result = result;
        this.oldStuStatus = oldStuStatus;
        this.studentCode = studentCode;
        this.isShowNew = isShowNew;
        this.customerSource = customerSource;
        this.customerRemark = customerRemark;
        this.followUpState = followUpState;
        this.followUpStateDesc = followUpStateDesc;
        this.intentState = intentState;
        this.followStage = followStage;
        this.introducer = introducer;
        this.channelType = channelType;
    }

    public int getCustomerId() { return customerId; }

    public void setCustomerId(int customerId) {this.customerId = customerId;}

    public String getStuName() { return stuName; }

    public void setStuName(String stuName) { this.stuName = stuName; }

    public int getStuSex() { return stuSex; }

    public void setStuSex(int stuSex) { this.stuSex = stuSex; }

    public String getGroup() { return group; }

    public void setGroup(String group) { this.group = group; }

    public String getStuGrade() { return stuGrade; }

    public void setStuGrade(String stuGrade) { this.stuGrade = stuGrade; }

    public String getStuCourse() { return stuCourse; }

    public void setStuCourse(String stuCourse) { this.stuCourse = stuCourse; }

    public String getStuSchool() { return stuSchool; }

    public void setStuSchool(String stuSchool) {this.stuSchool = stuSchool;}

    public List<ResCustomerPhone> getResPhones() { return resPhones; }

    public void setResPhones(List<ResCustomerPhone> resPhones) { this.resPhones = resPhones; }

    public String getResult() { return result; }

    public void setResult(String result) { this.result = result; }

    public int getOldStuStatus() {
        return oldStuStatus;
    }

    public void setOldStuStatus(int oldStuStatus) {
        this.oldStuStatus = oldStuStatus;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public int getIsShowNew() {
        return isShowNew;
    }

    public void setIsShowNew(int isShowNew) {
        this.isShowNew = isShowNew;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public int getFollowUpState() {
        return followUpState;
    }

    public void setFollowUpState(int followUpState) {
        this.followUpState = followUpState;
    }

    public String getFollowUpStateDesc() {
        return followUpStateDesc;
    }

    public void setFollowUpStateDesc(String followUpStateDesc) {
        this.followUpStateDesc = followUpStateDesc;
    }

    public int getIntentState() {
        return intentState;
    }

    public void setIntentState(int intentState) {
        this.intentState = intentState;
    }

    public int getFollowStage() {
        return followStage;
    }

    public void setFollowStage(int followStage) {
        this.followStage = followStage;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
