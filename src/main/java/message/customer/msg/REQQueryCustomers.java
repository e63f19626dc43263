/*
 * Holds a user ID and a group name and turns them into form parameters for the "querycustomers"
 * action. The fields are set by the constructor or setters and read only when getRequestParams
 * builds a new parameter set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQQueryCustomers  implements Serializable
{
    private String userId;    //操作人
    private String groupName;   //组别

    public REQQueryCustomers()
    {
    }

    public REQQueryCustomers(
                String userId,
                final String groupName)
    {
        this.userId = userId;
        this.groupName = groupName;
    }

    public String getActionName()
    {
        // Same literal as the "action" parameter below; keep both in step.
        return "querycustomers";
    }

    public String getUserId()
    {
       return userId;
    }

    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public String getGroupName()
    {
       return groupName;
    }

    public void setGroupName(String groupName)
    {
       this.groupName = groupName;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","querycustomers");
        requestParams.put("userId",""+userId);
        // A null groupName is sent as the text "null" rather than omitted, because "" + null gives
        // that text.
        requestParams.put("groupName",""+groupName);

        return requestParams;
    }
}
