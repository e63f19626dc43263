/*
 * Collects the fields of a new urgent schedule and builds loopj RequestParams from them. A caller
 * sets all ten values through the constructor or the setters, then calls getRequestParams, which
 * reads every field at that moment and adds the "action" key. The class holds the coded values as
 * plain ints and strings and does not check them.
 */
package message.schedule.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 创建紧急日程(REQ)
 */
public class REQCreateUrgentSchedule implements Serializable {
	private int customerId;// ：客户ID
	private String scheduleTitle;// ：日程标题
	private int scheduleType;// ：日程类型(不包含预先类型,因为预先类型不需要选择日期)
	/**
	 * Both dates are passed through as unparsed strings. No format or start-before-end order is
	 * checked here.
	 */
	private String startDate;// ：开始时间
	private String endDate;// ：结束时间
	/**
	 * The value is a code from the list in the field note, and it is not a count of minutes.
	 */
	private int advanceRemindType;// ：提前提醒类型，0不提醒、1、5、15、30分钟提醒、1、2、3小时提醒、1，2天提醒
	private int isRepeatRemind;// ：是否重复提醒，0否、1是
	/**
	 * This value is sent on every request, even when isRepeatRemind is 0, because getRequestParams
	 * never looks at the flag.
	 */
	private int repeatRemindType;// ：重复提醒类型(isRepeatRemind=1)，0、每天；1、每周；2、隔周；3、每月；4、每年
	private String createUserId;// ：创建人
	private String remarkContent;// ：备注内容

	public REQCreateUrgentSchedule() {
		super();
	}

	public REQCreateUrgentSchedule(int customerId, String scheduleTitle,
			int scheduleType, String startDate, String endDate,
			int advanceRemindType, int isRepeatRemind, int repeatRemindType,
			String createUserId, String remarkContent) {
		super();
		this.customerId = customerId;
		this.scheduleTitle = scheduleTitle;
		this.scheduleType = scheduleType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.advanceRemindType = advanceRemindType;
		this.isRepeatRemind = isRepeatRemind;
		this.repeatRemindType = repeatRemindType;
		this.createUserId = createUserId;
		this.remarkContent = remarkContent;
	}

	/**
	 * This literal is a separate copy of the "action" value written in getRequestParams, so the
	 * two must stay equal.
	 */
	public String getActionName() {
		return "createurgentschedule";
	}
	
	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getScheduleTitle() {
		return scheduleTitle;
	}

	public void setScheduleTitle(String scheduleTitle) {
		this.scheduleTitle = scheduleTitle;
	}

	public int getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(int scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public int getAdvanceRemindType() {
		return advanceRemindType;
	}

	public void setAdvanceRemindType(int advanceRemindType) {
		this.advanceRemindType = advanceRemindType;
	}

	public int getIsRepeatRemind() {
		return isRepeatRemind;
	}

	public void setIsRepeatRemind(int isRepeatRemind) {
		this.isRepeatRemind = isRepeatRemind;
	}

	public int getRepeatRemindType() {
		return repeatRemindType;
	}

	public void setRepeatRemindType(int repeatRemindType) {
		this.repeatRemindType = repeatRemindType;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getRemarkContent() {
		return remarkContent;
	}

	public void setRemarkContent(String remarkContent) {
		this.remarkContent = remarkContent;
	}

	/**
	 * Each value becomes text through "" + value. An int that was never set, such as
	 * isRepeatRemind after the no-argument constructor, goes out as "0". A null title or remark
	 * goes out as the text "null", not as an empty string. The creator is sent under the key
	 * "createUserId".
	 */
	public RequestParams getRequestParams() {
		RequestParams mreqRequestParams = new RequestParams();
		mreqRequestParams.put("action", "createurgentschedule");
		mreqRequestParams.put("customerId", "" + customerId);
		mreqRequestParams.put("scheduleTitle", "" + scheduleTitle);
		mreqRequestParams.put("scheduleType", "" + scheduleType);
		mreqRequestParams.put("startDate", "" + startDate);
		mreqRequestParams.put("endDate", "" + endDate);
		mreqRequestParams.put("advanceRemindType", "" + advanceRemindType);
		mreqRequestParams.put("isRepeatRemind", "" + isRepeatRemind);
		mreqRequestParams.put("repeatRemindType", "" + repeatRemindType);
		mreqRequestParams.put("createUserId", "" + createUserId);
		mreqRequestParams.put("remarkContent", "" + remarkContent);
		return mreqRequestParams;
	}

}
