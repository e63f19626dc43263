/*
 * Carries only a user ID and turns it into form parameters for the "batchimportcustomer" action
 * when getRequestParams is called.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQBatchImportCustomer  implements Serializable
{
    private String userId;    //登录帐户ID

    public REQBatchImportCustomer()
    {
    }

    public REQBatchImportCustomer(
                                String userId)
    {
            this.userId = userId;
    }

    public String getActionName()
    {
        // Must match the "action" value written in getRequestParams.
        return "batchimportcustomer";
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","batchimportcustomer");
        // An unset or null userId is sent as the text "null" because of the "" + concatenation,
        // not dropped.
        requestParams.put("userId",""+userId);

        return requestParams;
    }
}
