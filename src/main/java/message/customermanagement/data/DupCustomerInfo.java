/*
 * Holds one customer from the duplicate check reply, read through getters only. ownerUserId is
 * text while customerId is an int, so each is passed on in its own type. stateStatus is display
 * text rather than a code, so any test on it must compare the Chinese words exactly.
 */
package message.customermanagement.data;

import java.io.Serializable;

/**
 * A customer that the duplicate check found: same name or a shared phone. stateStatus is the
 * state as text ("跟进中", "已签约", "无效客户"); ownerUserId/customerId name the owner and the
 * customer for dispatchcustomerfromself; createTime starts with "yyyy-MM-dd".
 */
public class DupCustomerInfo implements Serializable {

	private int customerId; //客户编号
	private String stuName; //学员姓名
	private String stateStatus; //客户状态
	private String cusLinkMan; //联系人
	private String linkManPhone; //联系电话
	private String school; //学校
	private String grade; //年级
	private String ownerName; //所属顾问
	private String ownerUserId; //所属顾问编号
	private String lastFollowTime; //最后跟进时间
	/**
	 * When only the date is needed, take the first ten characters; what follows them is not fixed.
	 */
	private String createTime; //建档时间

	public int getCustomerId() {
		return customerId;
	}

	public String getStuName() {
		return stuName;
	}

	public String getStateStatus() {
		return stateStatus;
	}

	public String getCusLinkMan() {
		return cusLinkMan;
	}

	public String getLinkManPhone() {
		return linkManPhone;
	}

	public String getSchool() {
		return school;
	}

	public String getGrade() {
		return grade;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerUserId() {
		return ownerUserId;
	}

	public String getLastFollowTime() {
		return lastFollowTime;
	}

	public String getCreateTime() {
		return createTime;
	}
}
