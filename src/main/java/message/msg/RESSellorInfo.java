/*
 * Response holder for a user's detail summary of counts, email and total sales, all kept as
 * Strings and set by the five-argument constructor or by setters.
 */
package message.msg;

import java.io.Serializable;

public class RESSellorInfo implements Serializable {
    /**
     * 客户数
     */
    private String customNum;
    /**
     * 跟进、拜访
     */
    private String followVistTimes;
    /**
     * 订单数
     */
    private String finishOrderNum;
    /**
     * 用户邮箱
     */
    private String email;
    /**
     * 总销售额
     */
    private String totalMoney;


    public RESSellorInfo() {
    }

    /**
     * Five String arguments in the order customer count, follow and visit times, order count,
     * email, total money, so swapped values still compile.
     */
    public RESSellorInfo(String customNum, String followVistTimes, String finishOrderNum, String email, String totalMoney) {
        this.customNum = customNum;
        this.followVistTimes = followVistTimes;
        this.finishOrderNum = finishOrderNum;
        this.email = email;
        this.totalMoney = totalMoney;
    }

    /**
     * Counts and money are Strings, so callers must parse them before doing arithmetic and handle
     * null or non-numeric text.
     */
    public String getCustomNum() {
        return customNum;
    }

    public void setCustomNum(String customNum) {
        this.customNum = customNum;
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


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


}
