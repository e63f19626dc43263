package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 获取提醒列表
 */
public class REQQueryNotifycationList implements Serializable
{
    public REQQueryNotifycationList()
    {

    }

    public REQQueryNotifycationList(String mUserId)
    {
        this.userId = mUserId;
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
        return "querynotifycationlist";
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

    //endregion

    //region  请求参数

    /**
    * 返回请求参数
    * @return RequestParams
    */
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        params.put("action", "querynotifycationlist");

        // A null userId is sent as the text "null" rather than being left out.
        params.put("userId", "" + userId);


        return params;
    }
    //endregion


}
