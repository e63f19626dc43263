/*
 * Carries only the user ID and turns it into form parameters for the "customersourcedic" action
 * when getRequestParams is called.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCustomerSourceDic  implements Serializable
{
    private String userId;    //操作人

    public REQCustomerSourceDic()
    {
    }

    public REQCustomerSourceDic(
                                String userId)
    {
            this.userId = userId;
    }

    public String getActionName()
    {
        // Must stay equal to the "action" value in getRequestParams.
        return "customersourcedic";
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

        requestParams.put("action","customersourcedic");
        // Read at call time; an unset userId is sent as "null" because "" + null gives that text.
        requestParams.put("userId",""+userId);

        return requestParams;
    }
}
