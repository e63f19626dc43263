/*
 * Describes one customer resource record as a serializable bean: its identity, owner, dispatch and
 * follow-up history, linked class and order, and the student's grade, school and subject. Times
 * and prices are kept as strings and never parsed here, so callers must format or compare them
 * themselves. No constructor is declared, so a new object has 0 for numbers and null for the
 * strings and the list.
 */
package message.customermanagement.data;

import java.io.Serializable;
import java.util.List;

public class CustomerResource implements Serializable {

	private int customerId;//(integer ,资源id)
	private String stuName; //(string ,学生姓名)
	private String ownerName; //(string ,归属人名字)
	private String createTime; //(string ,资源创建时间)
	private String dispatchTime; //(string ,资源上次分配时间)
	/**
	 * The setter stores the given list itself, so later changes by the caller show through, and
	 * its length is not checked against the two names described.
	 */
	private List<String> dispatchPath; //(list ,上级和上上级分配人名字)
	/**
	 * Stored as text like the other times, and nothing here orders it against dispatchTime or
	 * createTime.
	 */
	private String lastFollowTime; //(string ,上次跟进时间)
	private String groupName; //(string ,资源所属组名称)
	/**
	 * Kept as a float, so fractional days such as 2.5 are preserved and no rounding happens here.
	 */
	private float ownedDays; //(float ,归属天数)
	/**
	 * Any other int is stored unchanged, and only 1 and 0 carry the meaning noted.
	 */
	private int isResign; //(integer ,是否被离职的员工分配 1是 0否)
	/**
	 * Only the last two follow-up contents are held, and older entries have no field here.
	 */
	private String lastFollowContent; //(string ,上条跟进内容)
	private String secLastFollowContent; //(string ,上上条跟进内容)
	private String classCode; //(string ,关联班级)
	/**
	 * Kept as text, so no numeric rounding or checks apply.
	 */
	private String orderPrice; //(string ,成单课程)
	private String lastDispathOperator; //(string ,上次分配操作人)
	private String grade; //(string ,年级)
	private String schoolName; //(string ,学校)
	private String subject; //(string ,学科)
	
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
	public String getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getDispatchTime() {
		return dispatchTime;
	}
	public void setDispatchTime(String dispatchTime) {
		this.dispatchTime = dispatchTime;
	}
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
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public float getOwnedDays() {
		return ownedDays;
	}
	public void setOwnedDays(float ownedDays) {
		this.ownedDays = ownedDays;
	}
	/**
	 * Returns 0 rather than null when the value was never set, because the field is a primitive.
	 */
	public int getIsResign() {
		return isResign;
	}
	public void setIsResign(int isResign) {
		this.isResign = isResign;
	}
	public String getLastFollowContent() {
		return lastFollowContent;
	}
	public void setLastFollowContent(String lastFollowContent) {
		this.lastFollowContent = lastFollowContent;
	}
	public String getSecLastFollowContent() {
		return secLastFollowContent;
	}
	public void setSecLastFollowContent(String secLastFollowContent) {
		this.secLastFollowContent = secLastFollowContent;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getLastDispathOperator() {
		return lastDispathOperator;
	}
	public void setLastDispathOperator(String lastDispathOperator) {
		this.lastDispathOperator = lastDispathOperator;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
}
