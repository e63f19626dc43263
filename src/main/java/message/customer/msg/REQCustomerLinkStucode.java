/*
 * Holds a user ID, a customer ID, a link type and a student code, and turns them into form
 * parameters for the "customerlinkstucode" action. The fields are set by the constructor or
 * setters and read when getRequestParams builds a new parameter set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCustomerLinkStucode  implements Serializable
{
    private String userId;    //当前用户
    /**
     * Unlike the int customerId in the remark and modify requests, this one is a String and is
     * sent exactly as given.
     */
    private String customerId;    //需要关联的客户ID
    private int oldType;    //关联类型
    private String studentCode;    //学员编码

    public REQCustomerLinkStucode()
    {
    }

    /**
     * The three String parameters can be swapped without a compile error, which would send, for
     * example, the student code under "customerId".
     */
    public REQCustomerLinkStucode(
                                final String userId,
                                final String customerId,
                                final int oldType,
                                final String studentCode)
    {
            this.userId = userId;
            this.customerId = customerId;
            this.oldType = oldType;
            this.studentCode = studentCode;
    }

    public String getActionName()
    {
        // Same literal as the "action" parameter below; change both together.
        return "customerlinkstucode";
    }

    public String getUserId()
    {
        return userId;
    }
     
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getCustomerId()
    {
        return customerId;
    }
     
    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public int getOldType()
    {
        return oldType;
    }
     
    public void setOldType(int oldType)
    {
        this.oldType = oldType;
    }

    public String getStudentCode()
    {
        return studentCode;
    }
     
    public void setStudentCode(String studentCode)
    {
        this.studentCode = studentCode;
    }


    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","customerlinkstucode");
        requestParams.put("userId",""+userId);
        requestParams.put("customerId", "" + customerId);
        // oldType is sent as decimal text, "0" if never set.
        requestParams.put("oldType", "" + oldType);
        // A null studentCode is sent as the text "null" because of the "" + concatenation.
        requestParams.put("studentCode", "" + studentCode);

        return requestParams;
    }
}
