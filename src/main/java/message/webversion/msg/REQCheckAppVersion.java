/*
 * Carries an app type and a version string for the "checkappversion" action. getRequestParams
 * turns them into form parameters for the loopj async HTTP client. Either the two-argument
 * constructor or the empty one plus setters fills the fields.
 */
package message.webversion.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCheckAppVersion  implements Serializable {

    private int appType;
    private String version;

    public REQCheckAppVersion() {
    }

    public REQCheckAppVersion(int appType, String version) {
        this.appType = appType;
        this.version = version;
    }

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

    /**
     * Every value is converted with "" + so a null version is sent as the text "null".
     */
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "checkappversion");
        params.put("appType", "" + appType);
        params.put("version", "" + version);
        return params;
    }
}
