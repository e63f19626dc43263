/*
 * Holds one schedule entry as a plain serializable value object. Every field is set either all at
 * once through the full constructor or one at a time through the matching setter, and is read back
 * through its getter with no checks or conversion. With the no-argument constructor the int fields
 * stay 0 and the String fields stay null until setters run, so readers must handle those defaults.
 */
package message.schedule.msg;

import java.io.Serializable;

public class RESViewUrgentSchedule implements Serializable {

	 private int scheduleId;
	 private int customerId;
	 private String stuName;
	 private String linkManPhone;
	 private String scheduleTitle;
	 private int scheduleType;
	 /**
	  * Dates stay as the raw text they were given, and nothing here parses them or checks that
	  * startDate comes before endDate.
	  */
	 private String startDate;
	 private String endDate;
	 private int advanceRemindType;
	 /**
	  * An int rather than a boolean, and the class stores any number it is given without limiting
	  * the range.
	  */
	 private int isRepeatRemind;
	 private int repeatRemindType;
	 /**
	  * createUserId is a String while scheduleId and customerId are ints, so the identifiers in
	  * this object are not all one type.
	  */
	 private String createUserId;
	 private String remarkContent;

	 /**
	  * Leaves every field at its default so the object can be filled in later through the setters.
	  */
	 public RESViewUrgentSchedule() {
		 
	 }

	 /**
	  * Arguments are assigned in declaration order. Several neighbouring parameters share a type,
	  * with four Strings after customerId and three ints before createUserId, so a swapped
	  * argument still compiles and quietly lands in the wrong field.
	  */
	 public RESViewUrgentSchedule(int scheduleId, int customerId,
			String stuName, String linkManPhone, String scheduleTitle,
			int scheduleType, String startDate, String endDate,
			int advanceRemindType, int isRepeatRemind, int repeatRemindType,
			String createUserId, String remarkContent) {
		this.scheduleId = scheduleId;
		this.customerId = customerId;
		this.stuName = stuName;
		this.linkManPhone = linkManPhone;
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

	 public int getScheduleId() {
		 return scheduleId;
	 }

	 public void setScheduleId(int scheduleId) {
		 this.scheduleId=scheduleId;
	 }

	 public int getCustomerId() {
		 return customerId;
	 }

	 public void setCustomerId(int customerId) {
		 this.customerId=customerId;
	 }


	 public String getStuName() {
		 return stuName;
	 }

	 public void setStuName(String stuName) {
		 this.stuName=stuName;
	 }
	 
	 public String getLinkManPhone() {
		return linkManPhone;
	}

	public void setLinkManPhone(String linkManPhone) {
		this.linkManPhone = linkManPhone;
	}


	 public String getScheduleTitle() {
		 return scheduleTitle;
	 }

	 public void setScheduleTitle(String scheduleTitle) {
		 this.scheduleTitle=scheduleTitle;
	 }


	 public int getScheduleType() {
		 return scheduleType;
	 }

	 public void setScheduleType(int scheduleType) {
		 this.scheduleType=scheduleType;
	 }


	 public String getStartDate() {
		 return startDate;
	 }

	 public void setStartDate(String startDate) {
		 this.startDate=startDate;
	 }


	 public String getEndDate() {
		 return endDate;
	 }

	 public void setEndDate(String endDate) {
		 this.endDate=endDate;
	 }


	 public int getAdvanceRemindType() {
		 return advanceRemindType;
	 }

	 public void setAdvanceRemindType(int advanceRemindType) {
		 this.advanceRemindType=advanceRemindType;
	 }


	 public int getIsRepeatRemind() {
		 return isRepeatRemind;
	 }

	 public void setIsRepeatRemind(int isRepeatRemind) {
		 this.isRepeatRemind=isRepeatRemind;
	 }


	 public int getRepeatRemindType() {
		 return repeatRemindType;
	 }

	 public void setRepeatRemindType(int repeatRemindType) {
		 this.repeatRemindType=repeatRemindType;
	 }


	 public String getCreateUserId() {
		 return createUserId;
	 }

	 public void setCreateUserId(String createUserId) {
		 this.createUserId=createUserId;
	 }


	 public String getRemarkContent() {
		 return remarkContent;
	 }

	 public void setRemarkContent(String remarkContent) {
		 this.remarkContent=remarkContent;
	 }

}
