/*
 * Holds a user ID and a remark ID and turns them into form parameters for the "cancelremarks"
 * action. The fields are set by the constructor or setters and are read only when getRequestParams
 * builds a new parameter set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCancelRemarks  implements Serializable
{
    private String userId;    //操作人
    private int cusRemarkId; //备注ID

    public REQCancelRemarks()
    {
    }

    public REQCancelRemarks(
                                String userId,
                                final int cusRemarkId)
    {
            this.userId = userId;
            this.cusRemarkId = cusRemarkId;
    }

    public String getActionName()
    {
        // Same literal as the "action" parameter below; keep both in step.
        return "cancelremarks";
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public int getCusRemarkId()
    {
        return cusRemarkId;
    }
     
    public void setCusRemarkId(int cusRemarkId)
    {
        this.cusRemarkId = cusRemarkId;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","cancelremarks");
        requestParams.put("userId",""+userId);
        // The int becomes its decimal text, e.g. 42 becomes "42"; after the no-arg constructor
        // with no setCusRemarkId call it is 0, sent as "0".
        requestParams.put("cusRemarkId", "" + cusRemarkId);

        return requestParams;
    }
}
