package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/*
*  搜索学习客户
*/
public class REQSearchLearningCustomer implements Serializable
{
    public REQSearchLearningCustomer()
    {

    }

    /**
     * learnState is an int, so unlike the intent search there is no empty value to mean all
     * states.
     */
    public REQSearchLearningCustomer(String mUserId,int mLearnState,String mCustomerName)
    {
        this.userId = mUserId;
        this.learnState = mLearnState;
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
        return "searchlearningcustomer";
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

    //学习状态分组
    private int learnState;

    /**
     *学习状态分组
     *@return
     */
    public int getLearnState()
    {
        return learnState;
    }

    /**
     *学习状态分组
     *@param mLearnState
     */
    public void setLearnState(int mLearnState)
    {
        this.learnState = mLearnState;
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
        params.put("action", "searchlearningcustomer");

        params.put("userId", "" + userId);
        // Sent as decimal text, and 0 when never set.
        params.put("learnState", "" + learnState);
        // A null customerName is sent as the text "null", not as empty. Searching all needs an
        // actual "" value.
        params.put("customerName", "" + customerName);


        return params;
    }

    //endregion
}
