/*
 * Holds a query result as a net.sf.json JSONArray in the field resultString; getter and setter
 * pass the same array reference through without copying or parsing.
 */
package message.user.msg;

import java.io.Serializable;

import net.sf.json.JSONArray;

public class RESQueryData implements Serializable{
    private JSONArray resultString;

    public RESQueryData() {
    }

    public RESQueryData(JSONArray resultString) {
        this.resultString = resultString;
    }

    public JSONArray getResultString() {
        return resultString;
    }

    public void setResultString(JSONArray resultString) {
        this.resultString = resultString;
    }


}
