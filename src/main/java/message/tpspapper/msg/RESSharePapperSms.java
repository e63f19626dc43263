/*
 * Wraps a single int result named isSend, which reads 0 unless set by the constructor or setter.
 */
package message.tpspapper.msg;

import java.io.Serializable;

public class RESSharePapperSms implements Serializable{
    private int isSend;

    public RESSharePapperSms() {
    }

    public RESSharePapperSms(int isSend) {
        this.isSend = isSend;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }
}
