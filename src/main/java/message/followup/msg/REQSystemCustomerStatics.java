package message.followup.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
* 获取项目学员人数
*/
public class REQSystemCustomerStatics implements Serializable
{
    public REQSystemCustomerStatics()
    {

    }

    /**
     * No user id is sent; the request is scoped only by schoolCode, queryType and time.
     */
    public REQSystemCustomerStatics(int mSchoolCode,int mQueryType,String mTime)
    {
        this.schoolCode = mSchoolCode;
        this.queryType = mQueryType;
        this.time = mTime;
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
        return "systemcustomerstatics";
    }
    //</editor-fold>


    //region 参数 请求参数

    //校区代码
    private int schoolCode;

    /**
    *校区代码
    *@return
    */
    public int getSchoolCode()
    {
        return schoolCode;
    }

    /**
    *校区代码
    *@param mSchoolCode
    */
    public void setSchoolCode(int mSchoolCode)
    {
        this.schoolCode = mSchoolCode;
    }

    //查询类别
    private int queryType;

    /**
    *查询类别
    *@return
    */
    public int getQueryType()
    {
        return queryType;
    }

    /**
    *查询类别
    *@param mQueryType
    */
    public void setQueryType(int mQueryType)
    {
        this.queryType = mQueryType;
    }

    //时间
    private String time;

    /**
    *时间
    *@return
    */
    public String getTime()
    {
        return time;
    }

    /**
    *时间
    *@param mTime
    */
    public void setTime(String mTime)
    {
        this.time = mTime;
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
        params.put("action", "systemcustomerstatics");

        // Ints go out as decimal text and are 0 when unset.
        params.put("schoolCode", "" + schoolCode);
        params.put("queryType", "" + queryType);
        // time is passed through as given, with no format check, and a null value is sent as the
        // text "null".
        params.put("time", "" + time);


        return params;
    }
    //endregion


}
