package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 批量获取学员客户
*/
public class REQQueryLearningCustomers implements Serializable
{
    public REQQueryLearningCustomers()
    {

    }

    /**
     * learnState is an int here, unlike the text intentState in REQQueryIntentCustomers. It has no
     * empty value, and unset it is sent as 0.
     */
    public REQQueryLearningCustomers(String mUserId,int mLearnState,String mCustomerName,int mPageIndex,int mPageCount)
    {
        this.userId = mUserId;
        this.learnState = mLearnState;
        this.customerName = mCustomerName;
        this.pageIndex = mPageIndex;
        this.pageCount = mPageCount;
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
        return "querylearningcustomers";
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

    //页码
    private int pageIndex;

    /**
    *页码
    *@return
    */
    public int getPageIndex()
    {
        return pageIndex;
    }

    /**
    *页码
    *@param mPageIndex
    */
    public void setPageIndex(int mPageIndex)
    {
        this.pageIndex = mPageIndex;
    }

    //页数量
    private int pageCount;

    /**
    *页数量
    *@return
    */
    public int getPageCount()
    {
        return pageCount;
    }

    /**
    *页数量
    *@param mPageCount
    */
    public void setPageCount(int mPageCount)
    {
        this.pageCount = mPageCount;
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
        params.put("action", "querylearningcustomers");

        params.put("userId", "" + userId);
        params.put("learnState", "" + learnState);
        // A null customerName is sent as the text "null", not as empty. The empty case in the
        // field notes needs an actual "" value.
        params.put("customerName", "" + customerName);
        // Page values go out as decimal text and are 0 when unset. Whether paging starts at 0 or 1
        // is not decided here.
        params.put("pageIndex", "" + pageIndex);
        params.put("pageCount", "" + pageCount);


        return params;
    }
    //endregion


}
