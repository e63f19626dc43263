/*
 * Wraps a list of NCrmStudent records into an HTTP request whose action is pushcrmstudent. The
 * whole list is sent as one JSON array string under the key nCrmStudentList.
 */
package message.customerncrm.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import message.customerncrm.data.NCrmStudent;

import net.sf.json.JSONArray;

public class REQPushCrmStudent implements Serializable
{
	private List<NCrmStudent> nCrmStudentList;

	public REQPushCrmStudent()
	{
	}

	public REQPushCrmStudent(List<NCrmStudent> nCrmStudentList) {
		this.nCrmStudentList = nCrmStudentList;
	}

	/**
	 * Returns the same text that getRequestParams puts under action; the two literals are separate
	 * and must be changed together.
	 */
	public String getActionName() {
		return "pushcrmstudent";
	}

	public List<NCrmStudent> getNCrmStudentList() {
		return nCrmStudentList;
	}

	public void setNCrmStudentList(List<NCrmStudent> nCrmStudentList) {
		this.nCrmStudentList = nCrmStudentList;
	}

	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", "pushcrmstudent");
		// JSONArray.fromObject turns the whole list into one JSON array, sent as a single text
		// parameter.
		requestParams.put("nCrmStudentList", JSONArray.fromObject(nCrmStudentList).toString());
		return requestParams;
	}

	
}
