/*
 * Carries a list of SchoolData items. The list reference is stored and returned exactly as given,
 * so it is null until set, and the caller and this object share the same list.
 */
package message.sysContr.msg;

import java.io.Serializable;
import java.util.List;

import message.sysContr.data.SchoolData;

public class RESSchoolList implements Serializable {

	 private List<SchoolData> schoolDatas;

	 public RESSchoolList() {
		 
	 }

	 public RESSchoolList(List<SchoolData> schoolDatas) {
		this.schoolDatas = schoolDatas;
	}

	public List<SchoolData> getSchoolDatas() {
		 return schoolDatas;
	 }

	 public void setSchoolDatas(List<SchoolData> schoolDatas) {
		 this.schoolDatas=schoolDatas;
	 }

}
