/*
 * Holds the new order's orderId and orderNo, the pair REQPayDetail takes to ask for its pay
 * detail.
 */
package message.order.msg;

import java.io.Serializable;

/**
 * Reply data of commitsignuporder: the new order, whose pay detail is asked for next.
 */
public class RESCommitSignUpOrder implements Serializable {

    private int orderId;
    private String orderNo;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
