/*
 * Packs a user ID and a search keyword into form parameters for the "appsearchcustomers" action.
 * Callers fill the two fields through the constructor or the setters, then call getRequestParams,
 * which reads them at that moment.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAppSearchCustomers  implements Serializable
{
    private String userId;    //登录用户名
    private String keyWords; //关键字

    public REQAppSearchCustomers()
    {
    }

    public REQAppSearchCustomers(
                                String userId,
                                final String keyWords)
    {
            this.userId = userId;
            this.keyWords = keyWords;
    }

    /**
     * Returns the same text that getRequestParams puts under "action", so the two literals must be
     * changed together.
     */
    public String getActionName()
    {
        return "appsearchcustomers";
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public String getKeyWords()
    {
        return keyWords;
    }
     
    public void setKeyWords(String keyWords)
    {
        this.keyWords = keyWords;
    }


    public  RequestParams getRequestParams()
    {
        // A new parameter set is built on every call, so a setter called afterwards affects only
        // the next call, not one already returned.
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","appsearchcustomers");
        // "" + value turns a null field into the text "null", so an unset userId or keyWords is
        // still sent, as "null"; an empty keyword stays "".
        requestParams.put("userId",""+userId);
        requestParams.put("keyWords", "" + keyWords);

        return requestParams;
    }
}
