package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/*
*  搜索意向客户
*/
public class REQSearchIntentCustomer implements Serializable
{
    public REQSearchIntentCustomer()
    {

    }

    /**
     * Same filters as REQQueryIntentCustomers but with no paging fields, so nothing limits the
     * result size here.
     */
    public REQSearchIntentCustomer(String mUserId,String mIntentState,String mCustomerName)
    {
        this.userId = mUserId;
        this.intentState = mIntentState;
        this.customerName = mCustomerName;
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
        return "searchintentcustomer";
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

    //意向状态分组 为空时搜索全部
    private String intentState;

    /**
     *意向状态分组 为空时搜索全部
     *@return
     */
    public String getIntentState()
    {
        return intentState;
    }

    /**
     *意向状态分组 为空时搜索全部
     *@param mIntentState
     */
    public void setIntentState(String mIntentState)
    {
        this.intentState = mIntentState;
    }

    //客户姓名 为空时查询全部
    private String customerName;

    /**
     *客户姓名 为空时查询全部
     *@return
     */
    public String getCustomerName()
    {
        return customerName;
    }

    /**
     *客户姓名 为空时查询全部
     *@param mCustomerName
     */
    public void setCustomerName(String mCustomerName)
    {
        this.customerName = mCustomerName;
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
        params.put("action", "searchintentcustomer");

        params.put("userId", "" + userId);
        // A null intentState or customerName is sent as the text "null", not as empty. Searching
        // all needs an actual "" value.
        params.put("intentState", "" + intentState);
        params.put("customerName", "" + customerName);


        return params;
    }

    //endregion
}
