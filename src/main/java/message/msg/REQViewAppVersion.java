/*
 * Request that fetches the stored version record for one app type, sent under action
 * viewappversion.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 获取应用版本的消息（request）
 */
public class REQViewAppVersion implements Serializable {
    /**
     * 应用类型
     */
    private int appType;

    public REQViewAppVersion(){}

    public REQViewAppVersion(int appType){
        this.appType = appType;
    }
    /**
     * Duplicates the action literal in getRequestParams, so both need the same edits.
     */
    public String getActionName() {
        return "viewappversion";
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "viewappversion");
        // An appType that was never set stays 0 and is sent as the text 0.
        params.put("appType", ""+appType);
        return  params;
    }

}
