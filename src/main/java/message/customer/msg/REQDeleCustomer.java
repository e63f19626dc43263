/*
 * Holds a user ID and a string of customer IDs and turns them into form parameters for the
 * "delecustomer" action. The fields are set by the constructor or setters and read only when
 * getRequestParams builds a new parameter set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQDeleCustomer  implements Serializable
{
    private String userId;    //删除人
    /**
     * Several IDs travel inside this one String; this class neither splits nor checks it.
     */
    private String customerIds;    //客户ID

    public REQDeleCustomer()
    {
    }

    public REQDeleCustomer(
                                String userId,
                                final String customerIds)
    {
            this.userId = userId;
            this.customerIds = customerIds;
    }

    public String getActionName()
    {
        // Same literal as the "action" parameter below; keep both in step.
        return "delecustomer";
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public String getCustomerIds()
    {
        return customerIds;
    }
     
    public void setCustomerIds(String customerIds)
    {
        this.customerIds = customerIds;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","delecustomer");
        requestParams.put("userId",""+userId);
        // Sent unchanged as a single value; a null customerIds is sent as the text "null".
        requestParams.put("customerIds", "" + customerIds);

        return requestParams;
    }
}
