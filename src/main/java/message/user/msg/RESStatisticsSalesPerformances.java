/*
 * Holds eight String values for a statistics response as a serializable bean, filled either all at
 * once by the eight-argument constructor or field by field through setters, with no checks,
 * defaults or conversions. Counts and amounts are kept as text, so a caller must parse them before
 * comparing or summing, and any field not set stays null.
 */
package message.user.msg;

import java.io.Serializable;

public class RESStatisticsSalesPerformances implements Serializable{
    private String allCustomNum;
    /**
     * newlyAddedCustomerNum and followVistCustomerNum are stored apart from allCustomNum; nothing
     * here checks that either fits within it.
     */
    private String newlyAddedCustomerNum;
    private String followVistCustomerNum;
    private String followVistTimes;
    private String finishOrderNum;
    /**
     * An amount kept as text; decimal places and any currency marking are whatever the sender put
     * in the string.
     */
    private String finishOrderMoney;
    private String email;
    /**
     * The period is plain text with no format enforced here.
     */
    private String queryTimePeriod;

    public RESStatisticsSalesPerformances() {
    }

    /**
     * All eight parameters are String and are assigned in order, so passing two values in swapped
     * positions compiles and stores each under the other's name.
     */
    public RESStatisticsSalesPerformances(String allCustomNum, String newlyAddedCustomerNum, String followVistCustomerNum,
                                          String followVistTimes, String finishOrderNum, String finishOrderMoney,
                                          String email, String queryTimePeriod) {
        this.allCustomNum = allCustomNum;
        this.newlyAddedCustomerNum = newlyAddedCustomerNum;
        this.followVistCustomerNum = followVistCustomerNum;
        this.followVistTimes = followVistTimes;
        this.finishOrderNum = finishOrderNum;
        this.finishOrderMoney = finishOrderMoney;
        this.email = email;
        this.queryTimePeriod = queryTimePeriod;
    }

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

    public String getQueryTimePeriod() {
        return queryTimePeriod;
    }

    public void setQueryTimePeriod(String queryTimePeriod) {
        this.queryTimePeriod = queryTimePeriod;
    }
}
