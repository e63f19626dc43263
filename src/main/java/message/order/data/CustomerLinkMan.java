/*
 * Holds one contact with getters only; its phone and nickName are the values that
 * REQSharePayurlInSms sends.
 */
package message.order.data;

import java.io.Serializable;

/**
 * A contact of the order's customer: the phone and name the pay link can be sent to by SMS.
 */
public class CustomerLinkMan implements Serializable {

    private String phone; //联系人电话
    private String nickName; //联系人称呼

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }
}
