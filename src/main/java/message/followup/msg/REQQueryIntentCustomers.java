/*
 * Builds the paged request for intent customers under the action queryintentcustomers. The
 * constructor or setters fill the user, intent group, name filter and paging fields.
 * getRequestParams reads them at call time and turns each into a string parameter. getActionName
 * repeats the same action literal.
 */
package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 批量获取意向客户
*/
public class REQQueryIntentCustomers implements Serializable
{
    public REQQueryIntentCustomers()
    {

    }

    /**
     * Arguments go in the order user, intent state, name, page index, page size; the last two are
     * both int, so swapping them still compiles.
     */
    public REQQueryIntentCustomers(String mUserId,String mIntentState,String mCustomerName,int mPageIndex,int mPageCount)
    {
        this.userId = mUserId;
        this.intentState = mIntentState;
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
        // Must match the action value written in getRequestParams.
        return "queryintentcustomers";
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

    //意向状态分组,为空时返回全部意向客户
    private String intentState;

    /**
    *意向状态分组,为空时返回全部意向客户
    *@return
    */
    public String getIntentState()
    {
        return intentState;
    }

    /**
    *意向状态分组,为空时返回全部意向客户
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
        params.put("action", "queryintentcustomers");

        params.put("userId", "" + userId);
        // Each value is built with "" + field, so a null String is sent as the text null. To send
        // an empty intent filter or name filter, the field must hold "" rather than null.
        params.put("intentState", "" + intentState);
        params.put("customerName", "" + customerName);
        // Page values are sent exactly as set, with no range check here; for example, pageIndex 0
        // and pageCount 20 go out as "0" and "20".
        params.put("pageIndex", "" + pageIndex);
        params.put("pageCount", "" + pageCount);


        // A new RequestParams is built on each call, so setter changes show up only in params
        // built afterwards.
        return params;
    }
    //endregion


}
