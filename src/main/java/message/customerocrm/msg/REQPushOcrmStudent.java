/*
 * Builds the request that sends a list of OCrmStudent records under the action pushocrmstudent.
 * The list reference is stored as given by the constructor or setter. It is turned into one JSON
 * array string only when getRequestParams runs, so changes made to the list before that call are
 * included.
 */
package message.customerocrm.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import message.customerocrm.data.OCrmStudent;

import net.sf.json.JSONArray;

/**
* 写入 OCRM 学生信息
*/
public class REQPushOcrmStudent implements Serializable
{
    public REQPushOcrmStudent()
    {

    }


    public REQPushOcrmStudent(List<OCrmStudent> ocrmStudentList)
    {
        this.RecourceList = ocrmStudentList;
    }

    //<editor-fold desc="系统固定参数字段">

    /**
    * 返回调用参数
    * 1.系统固定参数
    * 2.参数 请求参数
    */
    public String getActionName()
    {
        // Same literal as the action value written in getRequestParams; the two must be changed
        // together.
        return "pushocrmstudent";
    }
    //</editor-fold>


    //region 参数 请求参数

    // 学生名单集合
    private List<OCrmStudent> RecourceList;

    public List<OCrmStudent> getRecourceList()
    {
        return RecourceList;
    }

    public void setRecourceList(List<OCrmStudent> mRecourceList)
    {
        this.RecourceList = mRecourceList;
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
        params.put("action", "pushocrmstudent");

        // The whole list goes as one JSON array text under a single key, built by json-lib from
        // each student's getters.
        params.put("RecourceList", JSONArray.fromObject(RecourceList).toString());

        return params;
    }
    //endregion


}
