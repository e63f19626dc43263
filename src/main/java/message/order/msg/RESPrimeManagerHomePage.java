/*
 * Holds one response's data in a mutable, Serializable object: three paging integers, two lists of
 * RankSellor, one BiInCome and a list of MonthIncome. Values go in through the seven-argument
 * constructor or the setters, and the getters hand them back unchanged, with no checks or
 * computing.
 */
package message.order.msg;

import java.io.Serializable;
import java.util.List;

import message.order.data.BiInCome;
import message.order.data.MonthIncome;
import message.order.data.RankSellor;

public class RESPrimeManagerHomePage implements Serializable {
	/**
	 * The paging values are stored as given; nothing here ties totalPage, totalCount and
	 * curPageIndex together or checks their range.
	 */
	private int totalPage;
	private int totalCount;
	private int curPageIndex;
	/**
	 * The lists and the BiInCome object are kept by reference, so a caller that changes a list
	 * after passing it also changes what this object returns.
	 */
	private List<RankSellor> teamRanks;
	private List<RankSellor> personalRanks;
	private BiInCome biIncome;
	private List<MonthIncome> yearTrends;

	/**
	 * Leaves the ints at zero and the references null until the setters run.
	 */
	public RESPrimeManagerHomePage() {
	}

	public RESPrimeManagerHomePage(int totalPage, int totalCount, int curPageIndex, List<RankSellor> teamRanks,
			List<RankSellor> personalRanks, BiInCome biIncome, List<MonthIncome> yearTrends) {
		super();
		this.totalPage = totalPage;
		this.totalCount = totalCount;
		this.curPageIndex = curPageIndex;
		this.teamRanks = teamRanks;
		this.personalRanks = personalRanks;
		this.biIncome = biIncome;
		this.yearTrends = yearTrends;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getCurPageIndex() {
		return curPageIndex;
	}

	public void setCurPageIndex(int curPageIndex) {
		this.curPageIndex = curPageIndex;
	}

	public List<RankSellor> getTeamRanks() {
		return teamRanks;
	}

	public void setTeamRanks(List<RankSellor> teamRanks) {
		this.teamRanks = teamRanks;
	}

	public List<RankSellor> getPersonalRanks() {
		return personalRanks;
	}

	public void setPersonalRanks(List<RankSellor> personalRanks) {
		this.personalRanks = personalRanks;
	}

	public BiInCome getBiIncome() {
		return biIncome;
	}

	public void setBiIncome(BiInCome biIncome) {
		this.biIncome = biIncome;
	}

	public List<MonthIncome> getYearTrends() {
		return yearTrends;
	}

	public void setYearTrends(List<MonthIncome> yearTrends) {
		this.yearTrends = yearTrends;
	}

	
}
