/*
 * Response holder for reading a reminder, carrying only a text message that stays null unless it
 * is passed in or set.
 */
package message.followup.msg;

import java.io.Serializable;

/**
 * 读取日程提醒的消息（response）
 */
public class RESReadNotifycation implements Serializable {
    private String message;

    public RESReadNotifycation(){}

    public RESReadNotifycation(String message){
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
