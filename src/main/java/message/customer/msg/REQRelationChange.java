/*
 * Holds a string of customer IDs and three user IDs (previous, new and operating) and turns them
 * into form parameters for the "relationchange" action. The fields are set by the constructor or
 * setters and read when getRequestParams builds a new parameter set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQRelationChange  implements Serializable
{
    /**
     * Several IDs travel inside this one String, which is sent unchanged and not split here.
     */
    private String customerIds;    //客户ID
    private String oldUserId;    //原用户
    private String currUserId;    //更换人
    private String operUserId;    //操作人

    public REQRelationChange()
    {
    }

    /**
     * All four parameters are Strings, so swapping oldUserId and currUserId compiles and sends
     * each one under the other key.
     */
    public REQRelationChange(
                                final String customerIds,
                                final String oldUserId,
                                final String currUserId,
                                final String operUserId)
    {
            this.customerIds = customerIds;
            this.oldUserId = oldUserId;
            this.currUserId = currUserId;
            this.operUserId = operUserId;
    }

    public String getActionName()
    {
        // Same literal as the "action" parameter below; change both together.
        return "relationchange";
    }

    public String getCustomerIds()
    {
        return customerIds;
    }
     
    public void setCustomerIds(String customerIds)
    {
        this.customerIds = customerIds;
    }

    public String getOldUserId()
    {
        return oldUserId;
    }
     
    public void setOldUserId(String oldUserId)
    {
        this.oldUserId = oldUserId;
    }

    public String getCurrUserId()
    {
        return currUserId;
    }
     
    public void setCurrUserId(String currUserId)
    {
        this.currUserId = currUserId;
    }

    public String getOperUserId()
    {
        return operUserId;
    }
     
    public void setOperUserId(String operUserId)
    {
        this.operUserId = operUserId;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        // Unlike the other requests there is no "userId" key; the acting user goes out under
        // "operUserId".
        requestParams.put("action","relationchange");
        requestParams.put("customerIds", "" + customerIds);
        requestParams.put("oldUserId", "" + oldUserId);
        requestParams.put("currUserId", "" + currUserId);
        // Any field left null is sent as the text "null" because of the "" + concatenation.
        requestParams.put("operUserId", "" + operUserId);

        return requestParams;
    }
}
