/*
 * Collects an update type, a function type and a school id, then sends each as decimal text with
 * the updatefunctionsetting action. The no-argument constructor leaves all three at 0, and
 * getRequestParams sends those zeros like any other value, so every field should be set first.
 */
package message.sysContr.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQUpdateFunctionSetting implements Serializable {

	 private int updateType;
	 private int functionType;
	 private int schoolId;

	 public REQUpdateFunctionSetting() {
		 
	 }

	 public REQUpdateFunctionSetting(int updateType, int functionType,
			int schoolId) {
		this.updateType = updateType;
		this.functionType = functionType;
		this.schoolId = schoolId;
	}

	public String getActionName() {
		return "updatefunctionsetting";
	 }

	 public int getUpdateType() {
		 return updateType;
	 }

	 public void setUpdateType(int updateType) {
		 this.updateType=updateType;
	 }


	 public int getFunctionType() {
		 return functionType;
	 }

	 public void setFunctionType(int functionType) {
		 this.functionType=functionType;
	 }


	 public int getSchoolId() {
		 return schoolId;
	 }

	 public void setSchoolId(int schoolId) {
		 this.schoolId=schoolId;
	 }

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put("action", "updatefunctionsetting");
		// Adding "" to an int gives its decimal text, so 7 becomes "7" and -1 becomes "-1". None
		// of these fields can be null.
		params.put("updateType", updateType+"");
		params.put("functionType", functionType+"");
		params.put("schoolId", schoolId+"");
		return params;
	
	}

}
