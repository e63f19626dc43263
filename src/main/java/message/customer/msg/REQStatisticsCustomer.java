/*
 * Wraps a single user id for the statisticscustomer action and turns it into a two-entry parameter
 * set.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQStatisticsCustomer implements Serializable{

    private String userId;

    public REQStatisticsCustomer(){
    }

    public REQStatisticsCustomer(String userId) {
        this.userId = userId;
    }
    public String getActionName(){ return  "statisticscustomer" ;}

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * The user id goes through +"", so a null id is sent as "null"; the action entry matches
     * getActionName.
     */
    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("action","statisticscustomer");
        requestParams.put("userId",userId+"");
        return requestParams;
    }
}
