/*
 * Holds one class from the reply with getters only. Progress is learnLessons against totalLessons:
 * 3 of 10 done leaves 7.
 */
package message.customerextdata.data;

import java.io.Serializable;

/**
 * One class of a customer (querycustomerclassinfos). isO2O is 0 for a big class, 1 for
 * one-to-one; learnLessons of totalLessons lessons are done.
 */
public class CusClassInfo implements Serializable {

	private String className; //课程名称
	private String beginDate; //开课日期
	private String endDate; //结课日期
	private String learnPlace; //上课地点
	private int isO2O; //0大班 1一对一
	/**
	 * Both counts are ints, so a ratio of them needs floating point; in integer division 3/10
	 * gives 0.
	 */
	private int totalLessons; //总课次
	private int learnLessons; //已上课次

	public String getClassName() {
		return className;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getLearnPlace() {
		return learnPlace;
	}

	public int getIsO2O() {
		return isO2O;
	}

	public int getTotalLessons() {
		return totalLessons;
	}

	public int getLearnLessons() {
		return learnLessons;
	}
}
