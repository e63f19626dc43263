/*
 * Requests the class list of one student, identified by a student code, on behalf of a user, and
 * renders the request as form parameters under the viewstudentclasses action.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQViewStudentClasses implements Serializable {

    private String userId;
    private String studentCode;

    public REQViewStudentClasses(){
    }
    public REQViewStudentClasses(String userId, String studentCode) {
        this.userId = userId;
        this.studentCode = studentCode;
    }

    public String getActionName(){ return "viewstudentclasses" ; }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) { this.studentCode = studentCode; }

    /**
     * Builds three entries on each call. studentCode is text, so a code with leading zeros keeps
     * them, while a null code is sent as "null".
     */
    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("action","viewstudentclasses");
        requestParams.put("userId",userId+"");
        requestParams.put("studentCode",studentCode+"");
        return requestParams;
    }
}
