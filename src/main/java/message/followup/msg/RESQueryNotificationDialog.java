/*
 * Response holder that wraps a single NotifyResult and adds no logic, so the field reads back as
 * null when only the no-arg constructor is used.
 */
package message.followup.msg;

import java.io.Serializable;

import message.followup.data.NotifyResult;

public class RESQueryNotificationDialog implements Serializable{
    private NotifyResult notifyResult;

    public RESQueryNotificationDialog(){}

    public RESQueryNotificationDialog(NotifyResult notifyResult){
        this.notifyResult = notifyResult;
    }

    public NotifyResult getNotifyResult() {
        return notifyResult;
    }

    public void setNotifyResult(NotifyResult notifyResult) {
        this.notifyResult = notifyResult;
    }
}
