package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 处理无效客户
*/
public class REQProcess91customers implements Serializable
{
    public REQProcess91customers()
    {

    }

    /**
     * customerId is an int here, though other requests and CustomerSimpleInfo carry customer ids
     * as text.
     */
    public REQProcess91customers(String mUserId,int mCustomerId,int mProcessState)
    {
        this.userId = mUserId;
        this.customerId = mCustomerId;
        this.processState = mProcessState;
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
        return "process91customers";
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

    //客户ID
    private int customerId;

    /**
    *客户ID
    *@return
    */
    public int getCustomerId()
    {
        return customerId;
    }

    /**
    *客户ID
    *@param mCustomerId
    */
    public void setCustomerId(int mCustomerId)
    {
        this.customerId = mCustomerId;
    }

    //处理方式
    private int processState;

    /**
    *处理方式
    *@return
    */
    public int getProcessState()
    {
        return processState;
    }

    /**
    *处理方式
    *@param mProcessState
    */
    public void setProcessState(int mProcessState)
    {
        this.processState = mProcessState;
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
        params.put("action", "process91customers");

        // A null userId is sent as the text "null".
        params.put("userId", "" + userId);
        params.put("customerId", "" + customerId);
        // Ints go out as decimal text. With the no-argument constructor, both customerId and
        // processState are sent as "0".
        params.put("processState", "" + processState);


        return params;
    }
    //endregion


}
