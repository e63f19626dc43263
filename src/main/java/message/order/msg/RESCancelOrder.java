/*
 * Compare isCanceled with 1, since a reply without the field also reads as 0.
 */
package message.order.msg;

import java.io.Serializable;

/**
 * Reply data of cancelorder: isCanceled is 1 when the order was cancelled.
 */
public class RESCancelOrder implements Serializable {

    private int isCanceled;

    public int getIsCanceled() {
        return isCanceled;
    }
}
