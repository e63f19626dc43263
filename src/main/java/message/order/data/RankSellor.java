/*
 * Holds one seller's line in a ranking: position, seller id and name, order count and summed order
 * money, each behind a plain getter and setter.
 */
package message.order.data;

import java.io.Serializable;

public class RankSellor implements Serializable {
    /**
     * The rank position is stored as given and is not derived here from orderNum or orderMoneySum,
     * so the caller must set it to match the order it sorted by.
     */
    private int rankIndex;
    private String sellorUserId;
    private String sellorName;
    private int orderNum;
    private double orderMoneySum;

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public String getSellorUserId() {
        return sellorUserId;
    }

    public void setSellorUserId(String sellorUserId) {
        this.sellorUserId = sellorUserId;
    }

    public String getSellorName() {
        return sellorName;
    }

    public void setSellorName(String sellorName) {
        this.sellorName = sellorName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getOrderMoneySum() {
        return orderMoneySum;
    }

    public void setOrderMoneySum(double orderMoneySum) {
        this.orderMoneySum = orderMoneySum;
    }
}
