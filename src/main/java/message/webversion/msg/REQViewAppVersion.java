/*
 * Wraps only an app type for the "viewappversion" action and renders it as loopj RequestParams,
 * with the action name repeated as a literal in getActionName.
 */
package message.webversion.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQViewAppVersion implements Serializable {

    private int appType;

    public REQViewAppVersion() {
    }

    public REQViewAppVersion(int appType) {
        this.appType = appType;
    }

    public String getActionName() {
        return "viewappversion";
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * appType is 0 when only the empty constructor is used, and is then sent as "0".
     */
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "viewappversion");
        params.put("appType", "" + appType);
        return params;
    }

}
