/*
 * Holds the values for the "modifyappversion" action (app type, version, download path,
 * description and force-update version) and converts them into loopj RequestParams. The fields are
 * filled through the five-argument constructor or the setters before getRequestParams is called,
 * because that method reads them at call time.
 */
package message.webversion.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQModifyAppVersion implements Serializable {

    private int appType;
    private String version;
    private String verPath;
    private String desc;
    private String forceUpdateVersion;

    public REQModifyAppVersion() {
    }

    public REQModifyAppVersion(int appType, String version, String verPath, String desc, String forceUpdateVersion) {
        this.appType = appType;
        this.version = version;
        this.verPath = verPath;
        this.desc = desc;
        this.forceUpdateVersion = forceUpdateVersion;
    }

    /**
     * Returns the same literal that getRequestParams writes under the "action" key, so the two
     * must change together.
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

    /**
     * Builds a new parameter set on each call. Every field goes in as a string, so an unset String
     * field is sent as "null" and an unset appType as "0".
     */
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "modifyappversion");
        params.put("appType", "" + appType);
        params.put("version", "" + version);
        params.put("verPath", "" + verPath);
        params.put("desc", "" + desc);
        params.put("forceUpdateVersion", "" + forceUpdateVersion);
        return params;
    }
}
