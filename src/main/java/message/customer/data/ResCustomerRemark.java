/*
 * Holds one remark entry attached to a customer, whose kind is given by the remarkType code,
 * together with file paths, voice length, author, creation time and source system. It is a plain
 * serializable holder. Every field starts at null or 0 and passes through its getter and setter
 * unchanged.
 */
package message.customer.data;

import java.io.Serializable;

public class ResCustomerRemark implements Serializable {
	/** id */
	private int cusRemarkId;
	/** 1课程顾问更两次状态5点诊后更新6报名后默认 */
	private int scheduleType;
	/** 1文字2图片3语音 */
	private int remarkType;
	/** 文件路径 */
	private String filePaths;
	/** 语音时长 */
	private int voiceDuration;
	/** 备注内容 */
	private String remarkContent;
	/** 创建人 */
	private String createUser;
	/** 创建时间 */
	private String createTime;
	/** 系统来源1新crm2老crm */
	private int sysSource;

	public int getCusRemarkId() {
		return cusRemarkId;
	}

	public void setCusRemarkId(int cusRemarkId) {
		this.cusRemarkId = cusRemarkId;
	}

	public int getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(int scheduleType) {
		this.scheduleType = scheduleType;
	}

	public int getRemarkType() {
		return remarkType;
	}

	public void setRemarkType(int remarkType) {
		this.remarkType = remarkType;
	}

	public String getFilePaths() {
		return filePaths;
	}

	/**
	 * filePaths is a single String, so several paths would have to be joined and split by the
	 * caller; no format is checked.
	 */
	public void setFilePaths(String filePaths) {
		this.filePaths = filePaths;
	}

	public int getVoiceDuration() {
		return voiceDuration;
	}

	/**
	 * Stored regardless of remarkType, so a text remark can carry a nonzero duration.
	 */
	public void setVoiceDuration(int voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public String getRemarkContent() {
		return remarkContent;
	}

	public void setRemarkContent(String remarkContent) {
		this.remarkContent = remarkContent;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getSysSource() {
		return sysSource;
	}

	public void setSysSource(int sysSource) {
		this.sysSource = sysSource;
	}

}
