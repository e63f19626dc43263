/*
 * Holds the reply of the class-detail query as five text fields with getters only. Nothing here
 * sets them, so they are filled by reflective parsing, and a field missing from the reply stays
 * null.
 */
package message.order.msg;

import java.io.Serializable;

/**
 * Reply data of queryclassdetail: the class a customer signs up for. All values are text, as
 * the screens show them.
 */
public class RESQueryClassDetail implements Serializable {

    private String className;
    private String lessonCount;
    private String beginDate;
    private String endDate;
    private String price;

    public String getClassName() {
        return className;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPrice() {
        return price;
    }
}
