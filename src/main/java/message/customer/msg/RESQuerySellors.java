/*
 * Holds a list of ResUcanSellor records; the constructor and setter keep the given list itself,
 * and the getter hands that same list back.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.ResUcanSellor;

public class RESQuerySellors implements Serializable{

    private List<ResUcanSellor> sellors;

    public RESQuerySellors(){
    }

    public RESQuerySellors(List<ResUcanSellor> sellors) {
        this.sellors = sellors;
    }

    public List<ResUcanSellor> getSellors() {
        return sellors;
    }

    public void setSellors(List<ResUcanSellor> sellors) {
        this.sellors = sellors;
    }
}
