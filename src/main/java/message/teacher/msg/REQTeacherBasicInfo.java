/*
 * Sends a teacher id and name with the teacherbasicinfo action, turning both values into text in
 * the parameters. The action literal repeats the one from getActionName, so the two must match.
 */
package message.teacher.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQTeacherBasicInfo implements Serializable {

	 private int teacherId;
	 private String teacherName;

	 public REQTeacherBasicInfo() {
		 
	 }

	 public REQTeacherBasicInfo(int teacherId, String teacherName) {
		this.teacherId = teacherId;
		this.teacherName = teacherName;
	}

	public String getActionName() {
		return "teacherbasicinfo";
	 }

	 public int getTeacherId() {
		 return teacherId;
	 }

	 public void setTeacherId(int teacherId) {
		 this.teacherId=teacherId;
	 }


	 public String getTeacherName() {
		 return teacherName;
	 }

	 public void setTeacherName(String teacherName) {
		 this.teacherName=teacherName;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "teacherbasicinfo");
		// The int id becomes its decimal text, so 42 gives "42". An unset name on the next line is
		// sent as "null" because of the concatenation.
		params.put("teacherId", teacherId+"");
		params.put("teacherName", teacherName+"");
		return params;
	
	}

}
