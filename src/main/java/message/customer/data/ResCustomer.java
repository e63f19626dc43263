/*
 * Describes one customer record: student basics, creator and owner ids, follow-up state and
 * history, source and channel data, and nested lists of contact phones, remarks and dispatch path
 * entries. It is a plain serializable holder with only the implicit no-argument constructor. Every
 * field therefore starts at null, 0 or 0.0f and is filled through setters. Many states are int
 * codes whose meanings sit in the field comments. No getter or setter checks that a value belongs
 * to those codes, so an unknown number is stored and returned as is.
 */
package message.customer.data;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, the nested ResCustomerPhone and ResCustomerRemark objects,
 * which implement it too, serialize along with this object. The List implementations placed in the
 * fields must also be serializable.
 */
public class ResCustomer implements Serializable {
	/** id */
	private int customerId;
	/** 学生名字 */
	private String stuName;
	/** 男1 女0 */
	private int stuSex;
	/** 组别 */
	private String group;
	/** 年级 */
	private String stuGrade;
	/** 意向课程 */
	private String stuCourse;
	/** 学校 */
	private String stuSchool;
	/** 创建日期 */
	private String createTime;
	/** 修改日期 */
	private String updateTime;
	/** 创建人id */
	private String createUserId;
	/** 当前所属人id */
	private String customerOwnerId;
	/** 当前所属人姓名 */
	private String customerOwnerName;
	/** 客户所有人是否可删除 */
	private int permitDele;
	/** 是否有订单 */
	private int hasOrder;
	/** 意向电话列表 */
	private List<ResCustomerPhone> resPhones;
	/** 备注列表 */
	private List<ResCustomerRemark> resRemarks;
	/** 不显示的原因：0~可显示 1~签约时间超过3个月或不是本月签约 2~潜创客户 3~报名月负分配客户 4~资源客户 */
	private int oldStuStatus;
	/** 客户编号 */
	private String studentCode;
	/** 1：有新客户7天展示0:非新客户 */
	private int isShowNew;
	/** 客户来源 */
	private String customerSource;

	/** 客户备注 */
	private String customerRemark;
	/** 已跟进:1 未跟进:0 */
	private int followUpState;
	/** 跟进状态描述 */
	private String followUpStateDesc;
	/** 意向等级 */
	private int intentState;
	/** 系统来源 */
	private int sysSource;
	/** 客户阶段 2:未提交试听 3:已提交 */
	private int followStage;
	/** 网络渠道 */
	private String channel;
	/** 公海客户捡入时间 */
	private String dispatchTime;
	/** 捡入轨迹 */
	private List<String> dispatchPath;
	/** 上次跟进时间 */
	private String lastFollowTime;
	/** 所属天数 */
	private float ownedDays;
	/** 资源可续约客户是否离职1离职 */
	private int isResign;
	/** 上次跟进记录 */
	private String lastFollowContent;
	/** 上上次跟进记录 */
	private String secLastFollowContent;
	/** 已接收0已接收1待接收2拒绝客户 */
	private int isAccepted;
	/** 跟进时间显示方式,格式为【标签、时间】，支持两个标签，以“,”间隔 */
	private String lastFollowFullTime;
	/** 介绍人 */
	private String introducer;
	/** 1老生推荐2在线转介绍3成单转介绍5线下转介绍6电话转介绍9代理商 */
	private int channelType;

	/**
	 * Reads 0 until it is set, so this getter alone cannot tell an unset id from a real id of 0.
	 */
	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public int getStuSex() {
		return stuSex;
	}

	/**
	 * Stores any int; a value outside the documented codes is kept without complaint.
	 */
	public void setStuSex(int stuSex) {
		this.stuSex = stuSex;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getStuGrade() {
		return stuGrade;
	}

	public void setStuGrade(String stuGrade) {
		this.stuGrade = stuGrade;
	}

	public String getStuCourse() {
		return stuCourse;
	}

	public void setStuCourse(String stuCourse) {
		this.stuCourse = stuCourse;
	}

	public String getStuSchool() {
		return stuSchool;
	}

	public void setStuSchool(String stuSchool) {
		this.stuSchool = stuSchool;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getCustomerOwnerId() {
		return customerOwnerId;
	}

	public void setCustomerOwnerId(String customerOwnerId) {
		this.customerOwnerId = customerOwnerId;
	}

	public String getCustomerOwnerName() {
		return customerOwnerName;
	}

	public void setCustomerOwnerName(String customerOwnerName) {
		this.customerOwnerName = customerOwnerName;
	}

	public int getPermitDele() {
		return permitDele;
	}

	public void setPermitDele(int permitDele) {
		this.permitDele = permitDele;
	}

	public int getHasOrder() {
		return hasOrder;
	}

	public void setHasOrder(int hasOrder) {
		this.hasOrder = hasOrder;
	}

	/**
	 * Returns the stored list itself, or null when none was set. Edits to the returned list change
	 * this customer's phones directly.
	 */
	public List<ResCustomerPhone> getResPhones() {
		return resPhones;
	}

	/**
	 * Keeps the reference without copying it. Nothing here enforces that only one entry is marked
	 * as the default.
	 */
	public void setResPhones(List<ResCustomerPhone> resPhones) {
		this.resPhones = resPhones;
	}

	public List<ResCustomerRemark> getResRemarks() {
		return resRemarks;
	}

	public void setResRemarks(List<ResCustomerRemark> resRemarks) {
		this.resRemarks = resRemarks;
	}

	/**
	 * Returns the raw code; deciding whether to show or hide the customer is left to the caller.
	 */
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

	/**
	 * followUpState and followUpStateDesc are set separately, so the description can disagree with
	 * the code.
	 */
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

	public int getSysSource() {
		return sysSource;
	}

	public void setSysSource(int sysSource) {
		this.sysSource = sysSource;
	}

	public int getFollowStage() {
		return followStage;
	}

	public void setFollowStage(int followStage) {
		this.followStage = followStage;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDispatchTime() {
		return dispatchTime;
	}

	public void setDispatchTime(String dispatchTime) {
		this.dispatchTime = dispatchTime;
	}

	/**
	 * Entries appear in whatever order the setter received them. Nothing is appended here, so
	 * recording a new pickup means setting or editing the list outside this class.
	 */
	public List<String> getDispatchPath() {
		return dispatchPath;
	}

	public void setDispatchPath(List<String> dispatchPath) {
		this.dispatchPath = dispatchPath;
	}

	public String getLastFollowTime() {
		return lastFollowTime;
	}

	public void setLastFollowTime(String lastFollowTime) {
		this.lastFollowTime = lastFollowTime;
	}

	/**
	 * Held as a float, so fractional days are possible. The value is stored as given, not computed
	 * from dispatchTime or createTime.
	 */
	public float getOwnedDays() {
		return ownedDays;
	}

	public void setOwnedDays(float ownedDays) {
		this.ownedDays = ownedDays;
	}

	public int getIsResign() {
		return isResign;
	}

	public void setIsResign(int isResign) {
		this.isResign = isResign;
	}

	public String getLastFollowContent() {
		return lastFollowContent;
	}

	/**
	 * Setting a new last record does not move the old one into secLastFollowContent; the two
	 * fields change independently.
	 */
	public void setLastFollowContent(String lastFollowContent) {
		this.lastFollowContent = lastFollowContent;
	}

	public String getSecLastFollowContent() {
		return secLastFollowContent;
	}

	public void setSecLastFollowContent(String secLastFollowContent) {
		this.secLastFollowContent = secLastFollowContent;
	}

	public int getIsAccepted() {
		return isAccepted;
	}

	public void setIsAccepted(int isAccepted) {
		this.isAccepted = isAccepted;
	}

	public String getLastFollowFullTime() {
		return lastFollowFullTime;
	}

	/**
	 * The label-and-time text format is neither parsed nor checked here.
	 */
	public void setLastFollowFullTime(String lastFollowFullTime) {
		this.lastFollowFullTime = lastFollowFullTime;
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

	/**
	 * Any int is accepted, including values missing from the documented code list.
	 */
	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

}
