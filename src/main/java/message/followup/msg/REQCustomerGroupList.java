package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 查询客户跟进分组列表
*/
public class REQCustomerGroupList implements Serializable
{
    public REQCustomerGroupList()
    {

    }

    public REQCustomerGroupList(String mUserId  )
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
        // Same text as the action value in getRequestParams; change both together.
        return "customergrouplist";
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
        params.put("action", "customergrouplist");

        // Concatenating with "" turns a null userId into the text "null" instead of leaving the
        // parameter out.
        params.put("userId", "" + userId);


        return params;
    }
    //endregion


}
