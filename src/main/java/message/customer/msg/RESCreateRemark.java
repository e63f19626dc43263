/*
 * Holds the outcome of creating a remark: a numeric remark id and a result text, both set through
 * the constructor or the setters.
 */
package message.customer.msg;

import java.io.Serializable;

public class RESCreateRemark implements Serializable{

    /**
     * Reads 0 until it is set.
     */
    private int remarkId;
    private String result;

    public RESCreateRemark(){
    }

    public RESCreateRemark(int remarkId, String result) {
        this.remarkId = remarkId;
        this.result = result;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
