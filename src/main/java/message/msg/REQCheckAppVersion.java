/*
 * Request that asks whether an app version is current, sending the app type and version under
 * action checkappversion.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 	检测版本更新的消息（request）
 */
public class REQCheckAppVersion implements Serializable {
    /**
     * 应用类型
     */
    private int appType;
    /**
     * 版本号
     */
    private String version;

    public REQCheckAppVersion(){}

    public REQCheckAppVersion(int appType, String version){
        this.appType = appType;
        this.version = version;
    }
    /**
     * Must match the action value written in getRequestParams.
     */
    public String getActionName() {
        return "checkappversion";
    }
    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "checkappversion");
        // The int is sent as decimal text, so appType 2 becomes the string 2, and a null version
        // becomes the text null.
        params.put("appType", ""+appType);
        params.put("version", ""+version);
        return  params;
    }

}
