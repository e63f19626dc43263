/*
 * Request that triggers a resource sync for one user id, sent under action synctaobaoresource.
 */
package message.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 同步淘宝数据的消息（request）
 */
public class REQSyncTaobaoResource implements Serializable {
    /**
     * 用户id
     */
    private String userId;


    public REQSyncTaobaoResource(){}

    public REQSyncTaobaoResource(String userId){
        this.userId = userId;
    }

    /**
     * Same literal as the action parameter in getRequestParams, so both must be edited together.
     */
    public String getActionName() {
        return "synctaobaoresource";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "synctaobaoresource");
        // A null userId becomes the text null in the parameter.
        params.put("userId", ""+userId);
        return  params;
    }


}
