/*
 * Response holder for sales-performance statistics: customer totals, new and followed customers,
 * follow and visit counts, orders, sales amount, the matching email and the time period asked for.
 * Every field is a String, filled either through the eight-argument constructor or through
 * setters, and the class holds no logic.
 */
package message.msg;

import java.io.Serializable;

/**
 * 销售业绩统计的消息（response）
 */
public class RESStatisticsSalesPerformances implements Serializable {
    /**
     * 总客户数
     */
    private String allCustomNum;
    /**
     * 新增客户数
     */
    private String newlyAddedCustomerNum;
    /**
     * 跟进、拜访客户数
     */
    private String followVistCustomerNum;
    /**
     * 跟进、拜访次数
     */
    private String followVistTimes;
    /**
     * 订单数
     */
    private String finishOrderNum;
    /**
     * 销售额
     */
    private String finishOrderMoney;
    /**
     * 查询后的邮箱名
     */
    private String email;
    /**
     * 查询时间段
     */
    private String queryTimePeriod;


    /**
     * Leaves all eight fields null until setters fill them.
     */
    public RESStatisticsSalesPerformances(){}

    /**
     * Eight String parameters in a fixed order: all customers, new customers, followed customers,
     * follow and visit times, orders, sales amount, email, time period. Since every type is
     * String, a misordered call still compiles.
     */
    public RESStatisticsSalesPerformances(String allCustomNum, String newlyAddedCustomerNum, String followVistCustomerNum,
                                          String followVistTimes, String finishOrderNum,
                                          String finishOrderMoney, String email, String queryTimePeriod){
        this.allCustomNum = allCustomNum;
        this.newlyAddedCustomerNum = newlyAddedCustomerNum;
        this.followVistCustomerNum = followVistCustomerNum;
        this.followVistTimes = followVistTimes;
        this.finishOrderNum = finishOrderNum;
        this.finishOrderMoney = finishOrderMoney;
        this.email = email;
        this.queryTimePeriod = queryTimePeriod;
    }



    /**
     * This getter and the others return the raw text they were given, so callers must parse the
     * numbers and handle null, empty or non-numeric values.
     */
    public String getAllCustomNum() {
        return allCustomNum;
    }

    public void setAllCustomNum(String allCustomNum) {
        this.allCustomNum = allCustomNum;
    }

    public String getNewlyAddedCustomerNum() {
        return newlyAddedCustomerNum;
    }

    public void setNewlyAddedCustomerNum(String newlyAddedCustomerNum) {
        this.newlyAddedCustomerNum = newlyAddedCustomerNum;
    }

    public String getFollowVistCustomerNum() {
        return followVistCustomerNum;
    }

    public void setFollowVistCustomerNum(String followVistCustomerNum) {
        this.followVistCustomerNum = followVistCustomerNum;
    }

    public String getFollowVistTimes() {
        return followVistTimes;
    }

    public void setFollowVistTimes(String followVistTimes) {
        this.followVistTimes = followVistTimes;
    }

    public String getFinishOrderNum() {
        return finishOrderNum;
    }

    public void setFinishOrderNum(String finishOrderNum) {
        this.finishOrderNum = finishOrderNum;
    }


    /**
     * The sales amount comes back as text and has to be parsed before any summing.
     */
    public String getFinishOrderMoney() {
        return finishOrderMoney;
    }

    public void setFinishOrderMoney(String finishOrderMoney) {
        this.finishOrderMoney = finishOrderMoney;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the period exactly as it was set, with no format applied here.
     */
    public String getQueryTimePeriod() {
        return queryTimePeriod;
    }

    public void setQueryTimePeriod(String queryTimePeriod) {
        this.queryTimePeriod = queryTimePeriod;
    }
}
