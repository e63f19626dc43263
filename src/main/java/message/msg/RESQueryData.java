/*
 * Response holder for query results, held as a json-lib JSONArray rather than parsed into typed
 * objects.
 */
package message.msg;

import java.io.Serializable;

import net.sf.json.JSONArray;

/**
 * 以JSON方式返回查询到的数据（使用的数组）
 */
public class RESQueryData implements Serializable{
    /**
     * Named resultString but typed JSONArray, and the getter returns the same array object that
     * was set.
     */
    private JSONArray resultString;

    public RESQueryData(){}

    public RESQueryData(JSONArray resultString){
        this.resultString = resultString;
    }

    public JSONArray getResultString() {
        return resultString;
    }

    public void setResultString(JSONArray resultString) {
        this.resultString = resultString;
    }
}
