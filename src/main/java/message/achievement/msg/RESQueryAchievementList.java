/*
 * Holds the reply to an achievement list query: paging values, a date range, several int counts,
 * several amounts kept as text, a rank and the list of AchievementInfo rows. Each field is filled
 * through the seventeen-argument constructor or a setter and read back through its getter, with no
 * derived values and no checks between fields.
 */
package message.achievement.msg;

import java.io.Serializable;
import java.util.List;

import message.achievement.data.AchievementInfo;

public class RESQueryAchievementList implements Serializable
{
	/**
	 * Page fields are plain ints; nothing keeps curPageIndex within maxPageIndex.
	 */
	private int curPageIndex;
	private int maxPageIndex;
	private int totalCustomerCount;
	/**
	 * Dates are kept as text exactly as set, without parsing or format checks.
	 */
	private String startDate;
	private String endDate;
	/**
	 * signStudentCount is not computed from xinSignStudentCount, xuFeiStudentCount and
	 * kuoKeStudentCount; any relation between them comes from whatever fills the object.
	 */
	private int signStudentCount;
	private int xinSignStudentCount;
	private int xuFeiStudentCount;
	private int kuoKeStudentCount;
	/**
	 * These amounts and convertRate are Strings, so summing or comparing them needs parsing by the
	 * caller first, and a value that is not numeric is held unchanged.
	 */
	private String givenFeeSumCount;
	private String xinSignGivenFeeCount;
	private String xuFeiGivenFeeCount;
	private String kuoKeGivenFeeCount;
	private String convertRate;
	private int rank;
	private int xinCustomerCount;
	/**
	 * The list is kept by reference: the setter does not copy it and the getter returns the same
	 * instance, which is null until set. For Java serialization to succeed, the list and its
	 * AchievementInfo elements must be serializable too.
	 */
	private List<AchievementInfo> achievementInfo;
	
	/**
	 * Leaves the counts and rank at 0 and every String and the list null.
	 */
	public RESQueryAchievementList()
	{
	}
	
	/**
	 * Arguments are assigned in declaration order; neighbouring parameters of the same type, such
	 * as the four fee Strings, can be swapped without a compile error.
	 */
	public RESQueryAchievementList(int curPageIndex, int maxPageIndex,
			int totalCustomerCount, String startDate, String endDate,
			int signStudentCount, int xinSignStudentCount,
			int xuFeiStudentCount, int kuoKeStudentCount,
			String givenFeeSumCount, String xinSignGivenFeeCount,
			String xuFeiGivenFeeCount, String kuoKeGivenFeeCount,
			String convertRate, int rank, int xinCustomerCount,
			List<AchievementInfo> achievementInfo) {
		super();
		this.curPageIndex = curPageIndex;
		this.maxPageIndex = maxPageIndex;
		this.totalCustomerCount = totalCustomerCount;
		this.startDate = startDate;
		this.endDate = endDate;
		this.signStudentCount = signStudentCount;
		this.xinSignStudentCount = xinSignStudentCount;
		this.xuFeiStudentCount = xuFeiStudentCount;
		this.kuoKeStudentCount = kuoKeStudentCount;
		this.givenFeeSumCount = givenFeeSumCount;
		this.xinSignGivenFeeCount = xinSignGivenFeeCount;
		this.xuFeiGivenFeeCount = xuFeiGivenFeeCount;
		this.kuoKeGivenFeeCount = kuoKeGivenFeeCount;
		this.convertRate = convertRate;
		this.rank = rank;
		this.xinCustomerCount = xinCustomerCount;
		this.achievementInfo = achievementInfo;
	}
	public int getCurPageIndex() {
		return curPageIndex;
	}
	public void setCurPageIndex(int curPageIndex) {
		this.curPageIndex = curPageIndex;
	}
	public int getMaxPageIndex() {
		return maxPageIndex;
	}
	public void setMaxPageIndex(int maxPageIndex) {
		this.maxPageIndex = maxPageIndex;
	}
	public int getTotalCustomerCount() {
		return totalCustomerCount;
	}
	public void setTotalCustomerCount(int totalCustomerCount) {
		this.totalCustomerCount = totalCustomerCount;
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
	public int getSignStudentCount() {
		return signStudentCount;
	}
	public void setSignStudentCount(int signStudentCount) {
		this.signStudentCount = signStudentCount;
	}
	public int getXinSignStudentCount() {
		return xinSignStudentCount;
	}
	public void setXinSignStudentCount(int xinSignStudentCount) {
		this.xinSignStudentCount = xinSignStudentCount;
	}
	public int getXuFeiStudentCount() {
		return xuFeiStudentCount;
	}
	public void setXuFeiStudentCount(int xuFeiStudentCount) {
		this.xuFeiStudentCount = xuFeiStudentCount;
	}
	public int getKuoKeStudentCount() {
		return kuoKeStudentCount;
	}
	public void setKuoKeStudentCount(int kuoKeStudentCount) {
		this.kuoKeStudentCount = kuoKeStudentCount;
	}
	public String getGivenFeeSumCount() {
		return givenFeeSumCount;
	}
	public void setGivenFeeSumCount(String givenFeeSumCount) {
		this.givenFeeSumCount = givenFeeSumCount;
	}
	public String getXinSignGivenFeeCount() {
		return xinSignGivenFeeCount;
	}
	public void setXinSignGivenFeeCount(String xinSignGivenFeeCount) {
		this.xinSignGivenFeeCount = xinSignGivenFeeCount;
	}
	public String getXuFeiGivenFeeCount() {
		return xuFeiGivenFeeCount;
	}
	public void setXuFeiGivenFeeCount(String xuFeiGivenFeeCount) {
		this.xuFeiGivenFeeCount = xuFeiGivenFeeCount;
	}
	public String getKuoKeGivenFeeCount() {
		return kuoKeGivenFeeCount;
	}
	public void setKuoKeGivenFeeCount(String kuoKeGivenFeeCount) {
		this.kuoKeGivenFeeCount = kuoKeGivenFeeCount;
	}
	public String getConvertRate() {
		return convertRate;
	}
	public void setConvertRate(String convertRate) {
		this.convertRate = convertRate;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getXinCustomerCount() {
		return xinCustomerCount;
	}
	public void setXinCustomerCount(int xinCustomerCount) {
		this.xinCustomerCount = xinCustomerCount;
	}
	
	public List<AchievementInfo> getAchievementInfo() {
		return achievementInfo;
	}
	public void setAchievementInfo(List<AchievementInfo> achievementInfo) {
		this.achievementInfo = achievementInfo;
	}
}
