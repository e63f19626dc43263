/*
 * Carries one achievement row from the reply's JSON through getters only, so a row is never
 * changed after parsing. Removing a row takes the pair achieveId and scardCode, not a single
 * field.
 */
package message.achievement.data;

import java.io.Serializable;

/**
 * One achievement row of queryachievementlist. dtInDate is a date "yyyy-MM-dd..."; dtGivenFee
 * is the fee as decimal text. achieveId and scardCode identify the row for removeachievement.
 */
public class AchievementInfo implements Serializable {

	private int achieveId; //业绩编号
	private String scardCode; //卡号
	private String classCode; //班号
	private String dtInDate; //录入日期
	private String stuName; //学员姓名
	private String stuCode; //学员编号
	private String dtGivenFee; //缴费金额

	public int getAchieveId() {
		return achieveId;
	}

	public String getScardCode() {
		return scardCode;
	}

	public String getClassCode() {
		return classCode;
	}

	public String getDtInDate() {
		return dtInDate;
	}

	public String getStuName() {
		return stuName;
	}

	public String getStuCode() {
		return stuCode;
	}

	public String getDtGivenFee() {
		return dtGivenFee;
	}
}
