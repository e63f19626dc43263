/*
 * Holds one set of output indicators from a teacher's feedback: two degree values kept as text, a
 * submission flag stored as an int, and the previous submission's content. The detail reply
 * carries a list of these entries, and nothing here checks or converts the values.
 */
package message.customerextdata.data;

import java.io.Serializable;

/**
 * 老师反馈详情的各项输出指标数据
 */
public class FeedBackDetailInfo implements Serializable{
	
	/** 课堂投入度 */
	private String submitDegree;
	/** 课堂参与度 */
	private String submitPercent;
	/** 是否已提交作业 */
	private int isSubmit;
	/** 前次提交的信息 */
	private String lastHomeWorkContent;
	
	public String getLastHomeWorkContent() {
		return lastHomeWorkContent;
	}
	public void setLastHomeWorkContent(String lastHomeWorkContent) {
		this.lastHomeWorkContent = lastHomeWorkContent;
	}
	public int getIsSubmit() {
		return isSubmit;
	}
	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}
	public String getSubmitPercent() {
		return submitPercent;
	}
	public void setSubmitPercent(String submitPercent) {
		this.submitPercent = submitPercent;
	}
	public String getSubmitDegree() {
		return submitDegree;
	}
	public void setSubmitDegree(String submitDegree) {
		this.submitDegree = submitDegree;
	}
}
