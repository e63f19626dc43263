/*
 * Request that updates an app's version record: type, version, download path, description and
 * forced-upgrade version are held here and flattened into six string parameters, the first being
 * action modifyappversion. The no-arg constructor plus setters is an alternative to the
 * five-argument constructor, and either way getRequestParams reads the fields at call time.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 修改应用版本信息的消息（request）
 */
public class REQModifyAppVersion implements Serializable {
    /**
     * 应用类型
     */
    private int appType;
    /**
     * 版本号
     */
    private String version;
    /**
     * 版本地址
     */
    private String verPath;
    /**
     * 版本描述
     */
    private String desc;
    /**
     * 强制升级版本号
     */
    private String forceUpdateVersion;

    public REQModifyAppVersion(){}

    /**
     * Parameter order is type, version, path, description, then forced-upgrade version, and the
     * four String arguments can be swapped without a compile error.
     */
    public REQModifyAppVersion(int appType, String version,String verPath,
                               String desc, String forceUpdateVersion){
        this.appType = appType;
        this.version = version;
        this.verPath = verPath;
        this.desc = desc;
        this.forceUpdateVersion = forceUpdateVersion;
    }
    /**
     * Same text as the action parameter built in getRequestParams.
     */
    public String getActionName() {
        return "modifyappversion";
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
    public String getVerPath() {
        return verPath;
    }

    public void setVerPath(String verPath) {
        this.verPath = verPath;
    }
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "modifyappversion");
        // Every field is turned into a string: appType left at 0 by the no-arg constructor is sent
        // as 0, and unset strings are sent as the text null.
        params.put("appType", ""+appType);
        params.put("version", ""+version);
        params.put("verPath", ""+verPath);
        params.put("desc", ""+desc);
        params.put("forceUpdateVersion", ""+forceUpdateVersion);
        return  params;
    }
}
