package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 按分组获取意向客户，不分页
*/
public class REQQueryIntentCustomersByGroupId implements Serializable
{
    public REQQueryIntentCustomersByGroupId()
    {

    }

    /**
     * The request carries only user and group, with no page fields. groupId is text, unlike the
     * int ids in some other requests.
     */
    public REQQueryIntentCustomersByGroupId(String mUserId,String mGroupId  )
    {
        this.userId = mUserId;
        this.groupId = mGroupId;
    }

    //<editor-fold desc="系统固定参数字段">

    /**
    * 返回调用参数
    * 1.系统固定参数
    * 2.参数 请求参数
    */
    public String getActionName()
    {
        // Same text as the action value in getRequestParams; change both together.
        return "queryintentcustomersbygroupid";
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

    //分组ID
    private String groupId;

    /**
    *分组ID
    *@return
    */
    public String getGroupId()
    {
        return groupId;
    }

    /**
    *分组ID
    *@param mGroupId
    */
    public void setGroupId(String mGroupId)
    {
        this.groupId = mGroupId;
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
        params.put("action", "queryintentcustomersbygroupid");

        params.put("userId", "" + userId);
        // A null userId or groupId is sent as the text "null".
        params.put("groupId", "" + groupId);


        return params;
    }
    //endregion


}
