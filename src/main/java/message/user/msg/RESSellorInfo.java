/*
 * Carries five String values for one account as a serializable bean, set together through the
 * five-argument constructor or one by one through setters, with no checks or conversions.
 */
package message.user.msg;

import java.io.Serializable;

public class RESSellorInfo implements Serializable{
    private String customNum;
    private String followVistTimes;
    private String finishOrderNum;
    private String email;
    /**
     * Kept as text, so a caller that needs a number must parse it, and a null or malformed value
     * only fails at that point.
     */
    private String totalMoney;

    public RESSellorInfo() {
    }

    /**
     * Arguments are taken in declared field order; swapping two of them still compiles, since all
     * five are String.
     */
    public RESSellorInfo(String customNum, String followVistTimes, String finishOrderNum, String email, String totalMoney) {
        this.customNum = customNum;
        this.followVistTimes = followVistTimes;
        this.finishOrderNum = finishOrderNum;
        this.email = email;
        this.totalMoney = totalMoney;
    }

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
