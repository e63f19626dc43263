package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 标记为已读
*/
public class REQReadNotifycation implements Serializable
{
    public REQReadNotifycation()
    {

    }

    /**
     * notificationID uses the same int type as NotifyResult.getNotificationID.
     */
    public REQReadNotifycation(String mUserId,int mNotificationID)
    {
        this.userId = mUserId;
        this.notificationID = mNotificationID;
    }

    //<editor-fold desc="系统固定参数字段">

    /**
    * 返回调用参数
    * 1.系统固定参数
    * 2.参数 请求参数
    */
    public String getActionName()
    {
        // The action is sent spelled "notifycation" exactly as here, and getRequestParams uses the
        // same text.
        return "readnotifycation";
    }
    //</editor-fold>


    //region 参数 请求参数

    //用户ID
    private String userId;

    /**
    *用户ID
    *@return
    */
    public String getUserId()
    {
        return userId;
    }

    /**
    *用户ID
    *@param mUserId
    */
    public void setUserId(String mUserId)
    {
        this.userId = mUserId;
    }

    //提醒消息ID
    private int notificationID;

    /**
    *提醒消息ID
    *@return
    */
    public int getNotificationID()
    {
        return notificationID;
    }

    /**
    *提醒消息ID
    *@param mNotificationID
    */
    public void setNotificationID(int mNotificationID)
    {
        this.notificationID = mNotificationID;
    }

    //endregion

    //region  请求参数

    /**
    * 返回请求参数
    * @return RequestParams
    */
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        params.put("action", "readnotifycation");

        params.put("userId", "" + userId);
        // Sent as decimal text. With the no-argument constructor it is "0", and a null userId
        // becomes "null".
        params.put("notificationID", "" + notificationID);


        return params;
    }
    //endregion


}
