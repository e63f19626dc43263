/*
 * Response holder for an app's version record, with type, version, download path, description and
 * forced-upgrade version, and no logic beyond getters and setters.
 */
package message.msg;

import java.io.Serializable;

/**
 * 获取应用版本的消息（response）
 */
public class RESViewAppVersion implements Serializable {
    /**
     * A primitive int, so it reads 0 after the no-arg constructor, while the four String fields
     * read null.
     */
    private int appType;

    private String version;

    private String verPath;

    private String desc;

    //强制升级的版本号
    private String forceUpdateVersion;


    public RESViewAppVersion(){}

    /**
     * Order is type, version, path, description, then forced-upgrade version, matching
     * RESModifyAppVersion, and the four Strings can be swapped without a compile error.
     */
    public RESViewAppVersion(int appType, String version,String verPath,
                             String desc, String forceUpdateVersion){
        this.appType = appType;
        this.version = version;
        this.verPath = verPath;
        this.desc = desc;
        this.forceUpdateVersion = forceUpdateVersion;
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

}
