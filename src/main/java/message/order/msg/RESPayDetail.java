/*
 * Holds the pay detail reply, read through getters only: the amount, the student, the class or
 * store code, the pay link with its QR image, and the contacts for the SMS.
 */
package message.order.msg;

import java.io.Serializable;
import java.util.List;

import message.order.data.CustomerLinkMan;

/**
 * Reply data of paydetail: what the payment screens show of one order, where the customer pays
 * (payUrl, qrCodeUrl) and the contacts the pay link can be sent to. className is empty for a
 * store order, which shows exchageCode instead.
 */
public class RESPayDetail implements Serializable {

    private int orderId;
    private String orderNo;
    /**
     * Text rather than a number, so Utils.formatNumberStr can shape it: "12.5" with "#0.00" gives
     * "12.50".
     */
    private String totalPrice;
    private String stuName;
    private String stuCode;
    private String className;
    private String classCode;
    /**
     * The field name must stay exchageCode as the reply has it, since JSON fields are matched by
     * name.
     */
    private String exchageCode;
    private String payUrl;
    private String qrCodeUrl;
    /**
     * Null when the reply has no contacts, so check it with Utils.isListEmpty before listing them.
     */
    private List<CustomerLinkMan> linkMans;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuCode() {
        return stuCode;
    }

    public String getClassName() {
        return className;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getExchageCode() {
        return exchageCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public List<CustomerLinkMan> getLinkMans() {
        return linkMans;
    }
}
