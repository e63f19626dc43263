/*
 * Carries only the user ID and turns it into form parameters for the "querysellors" action when
 * getRequestParams is called.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQuerySellors  implements Serializable
{
    private String userId;    //操作人

    public REQQuerySellors()
    {
    }

    public REQQuerySellors(
                                String userId)
    {
            this.userId = userId;
    }

    public String getActionName()
    {
        // Must stay equal to the "action" value in getRequestParams.
        return "querysellors";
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

        requestParams.put("action","querysellors");
        // Read at call time; a null userId is sent as the text "null".
        requestParams.put("userId",""+userId);

        return requestParams;
    }
}
