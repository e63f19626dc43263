/*
 * Serializable holder for the same five values a modifyappversion request sends: app type,
 * version, download path, description and force-update version. It has no behaviour beyond its
 * constructors and accessors.
 */
package message.webversion.msg;

import java.io.Serializable;

/**
 * Unlike the request classes it has no action name or parameter builder, and its values arrive
 * through the constructor or the setters.
 */
public class RESModifyAppVersion implements Serializable {

    private int appType;
    private String version;
    private String verPath;
    private String desc;
    private String forceUpdateVersion;

    public RESModifyAppVersion() {
    }

    public RESModifyAppVersion(int appType, String version, String verPath, String desc, String forceUpdateVersion) {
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

    /**
     * The parameter is named Path with a capital letter but still assigns verPath.
     */
    public void setVerPath(String Path) {
        this.verPath = Path;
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
