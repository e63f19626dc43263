/*
 * Builds the request that adds a student to a class. The four text fields are filled through the
 * constructor or setters, and getRequestParams turns them into form parameters after an action
 * key. getActionName returns the same literal that getRequestParams puts under "action", so the
 * two must change together.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQAddClassStudent implements Serializable {

    /**
     * 添加班级学员
     actionname：addclassstudent
     传递的参数为
     学校编号
     学员姓名
     学员学号
     班级编号
     */
    private String schoolId;
    private String stuName;
    private String stuCode;
    private String classCode;

    /**
     * The no-argument constructor leaves every field null, and each would then be sent as the text
     * "null".
     */
    public REQAddClassStudent() {
    }

    public REQAddClassStudent(String schoolId, String stuName, String stuCode, String classCode) {
        this.schoolId = schoolId;
        this.stuName = stuName;
        this.stuCode = stuCode;
        this.classCode = classCode;
    }

    /**获取ActionName*/
    public String getActionName(){
        return "addclassstudent";
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**获取HttpClient 的Http参数*/
    public RequestParams getRequestParams(){
        RequestParams params = new RequestParams();
        params.put("action","addclassstudent");
        // Concatenating with "" turns a null field into the string "null" instead of omitting it,
        // so the server receives that text.
        params.put("schoolId",""+schoolId);
        params.put("stuName",""+stuName);
        params.put("stuCode",""+stuCode);
        params.put("classCode",""+classCode);
        return params;
    }
}
