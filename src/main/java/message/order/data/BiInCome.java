/*
 * Holds three income figures as doubles behind plain getters and setters, so one set of figures
 * can be passed around or serialized as a single object; unset figures read as 0.0.
 */
package message.order.data;

import java.io.Serializable;

public class BiInCome implements Serializable {

    private double curIncome;
    private double hBiIncome;
    private double tBiIncome;

    public double getCurIncome() {
        return curIncome;
    }

    public void setCurIncome(double curIncome) {
        this.curIncome = curIncome;
    }

    public double getHBiIncome() {
        return hBiIncome;
    }

    public void setHBiIncome(double hBiIncome) {
        this.hBiIncome = hBiIncome;
    }

    public double getTBiIncome() {
        return tBiIncome;
    }

    public void setTBiIncome(double tBiIncome) {
        this.tBiIncome = tBiIncome;
    }
}
