/*
 * Holds a user ID, customer and schedule IDs, a remark type, a voice duration and remark text, and
 * turns them into form parameters for the "createremark" action. The constructor or setters fill
 * the fields; getRequestParams reads them only when called and converts each one to text.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCreateRemark  implements Serializable
{
    private String userId;    //操作人
    private int customerId;    //客户ID
    private int scheduleId;    //跟进安排ID
    private int remarkType;    //备注类型
    /**
     * Sent as a plain decimal number; no unit conversion or range check is done here.
     */
    private int voiceDuration;    //语音时长
    private String remarkContent;    //备注内容

    public REQCreateRemark()
    {
    }

    /**
     * Four int parameters sit in a row (customerId, scheduleId, remarkType, voiceDuration), so
     * passing them in the wrong order compiles and sends each number under the wrong key.
     */
    public REQCreateRemark(
                                String userId,
                                final int customerId,
                                final int scheduleId,
                                final int remarkType,
                                final int voiceDuration,
                                final String remarkContent)
    {
            this.userId = userId;
            this.customerId = customerId;
            this.scheduleId = scheduleId;
            this.remarkType = remarkType;
            this.voiceDuration = voiceDuration;
            this.remarkContent = remarkContent;
    }

    public String getActionName()
    {
        // Matches the "action" value in getRequestParams; keep the two in step.
        return "createremark";
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public int getCustomerId()
    {
        return customerId;
    }
     
    public void setCustomerId(int customerId)
    {
        this.customerId = customerId;
    }

    public int getScheduleId()
    {
        return scheduleId;
    }
     
    public void setScheduleId(int scheduleId)
    {
        this.scheduleId = scheduleId;
    }

    public int getRemarkType()
    {
        return remarkType;
    }
     
    public void setRemarkType(int remarkType)
    {
        this.remarkType = remarkType;
    }

    public int getVoiceDuration()
    {
        return voiceDuration;
    }
     
    public void setVoiceDuration(int voiceDuration)
    {
        this.voiceDuration = voiceDuration;
    }

    public String getRemarkContent()
    {
        return remarkContent;
    }
     
    public void setRemarkContent(String remarkContent)
    {
        this.remarkContent = remarkContent;
    }


    public  RequestParams getRequestParams()
    {
        // Each call builds a fresh parameter set from the current field values.
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","createremark");
        requestParams.put("userId",""+userId);
        // An int left unset is sent as "0", e.g. a remark with no schedule passes scheduleId as
        // "0" unless the caller sets another value.
        requestParams.put("customerId", "" + customerId);
        requestParams.put("scheduleId", "" + scheduleId);
        requestParams.put("remarkType", "" + remarkType);
        requestParams.put("voiceDuration", "" + voiceDuration);
        // A null remarkContent is sent as the text "null"; an empty one is sent as "".
        requestParams.put("remarkContent", "" + remarkContent);

        return requestParams;
    }
}
