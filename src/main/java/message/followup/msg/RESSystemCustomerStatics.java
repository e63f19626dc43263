/*
 * Response holder for a personal enrollment summary made of five int counters, filled either all
 * at once by the five-argument constructor or one at a time through setters.
 */
package message.followup.msg;

import java.io.Serializable;

/**
 * 个人招生详情的消息（response）
 */
public class RESSystemCustomerStatics implements Serializable{
    /**
     * The counters are primitive ints, so any counter not set after the no-arg constructor reads
     * as 0 rather than null.
     */
    private int useradd;//新添学员
    private int plantimes;//电话跟进
    private int followtimes;//微信跟进
    private int visittimes;//见面跟进
    private int usertotal;//学员总数

    public RESSystemCustomerStatics(){}

    /**
     * Arguments go to the fields in declaration order, and swapping two ints here still compiles,
     * so callers must match this order exactly.
     */
    public RESSystemCustomerStatics(int useradd, int plantimes, int followtimes, int visittimes, int usertotal){
        this.useradd = useradd;
        this.plantimes = plantimes;
        this.followtimes = followtimes;
        this.visittimes = visittimes;
        this.usertotal = usertotal;
    }

    public int getUseradd() {
        return useradd;
    }

    public void setUseradd(int useradd) {
        this.useradd = useradd;
    }

    public int getPlantimes() {
        return plantimes;
    }

    public void setPlantimes(int plantimes) {
        this.plantimes = plantimes;
    }

    public int getFollowtimes() {
        return followtimes;
    }

    public void setFollowtimes(int followtimes) {
        this.followtimes = followtimes;
    }

    public int getVisittimes() {
        return visittimes;
    }

    public void setVisittimes(int visittimes) {
        this.visittimes = visittimes;
    }

    public int getUsertotal() {
        return usertotal;
    }

    public void setUsertotal(int usertotal) {
        this.usertotal = usertotal;
    }
}
