/*
 * Sends a result for one duplicate check, given as a name and a list of mobile numbers, to the
 * server as form parameters. The fields are set through the four-argument constructor or the
 * setters. Each call to getRequestParams builds a new RequestParams from the current fields,
 * encoding the list as one JSON array string and the other values as plain text.
 */
package message.customermanagement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONArray;

public class REQCommitDupResult implements Serializable {

    private String userId;
    private String stuName;
    private List<String> mobiles;
    private String resultContent;

    public REQCommitDupResult(){}

    public REQCommitDupResult(String userId, String stuName, List<String> mobiles, String resultContent) {
        this.userId = userId;
        this.stuName = stuName;
        this.mobiles = mobiles;
        this.resultContent = resultContent;
    }

    public String getActionName(){
        return "commitdupresult";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public List<String> getMobiles() {
        return mobiles;
    }

    public void setMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public RequestParams getRequestParams() {
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("action","commitdupresult");
        paramsMap.put("userId",""+userId);
        paramsMap.put("stuName",""+stuName);
        // The whole mobiles list goes out as a single JSON array text under one key, so two
        // numbers arrive as one value like ["a","b"] rather than as repeated keys.
        paramsMap.put("mobiles", JSONArray.fromObject(mobiles).toString());
        paramsMap.put("resultContent",""+resultContent);
        return paramsMap;
    }

}
