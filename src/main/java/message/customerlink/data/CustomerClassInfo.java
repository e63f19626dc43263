/*
 * Holds one result of the student code search. isLinked tells whether the student still needs
 * linking. classInfo is null when the reply omits it, so check it with Utils.isListEmpty.
 */
package message.customerlink.data;

import java.io.Serializable;
import java.util.List;

/**
 * A student code found by querystuinfos, with the student's name, whether it is linked to the
 * customer already (isLinked 1) or not (0), and the student's classes.
 */
public class CustomerClassInfo implements Serializable {

	private String stuCode; //学员号
	private String stuName; //学员姓名
	private int isLinked; //0未关联 1已关联
	private List<ClassInfo> classInfo; //班级信息

	public String getStuCode() {
		return stuCode;
	}

	public String getStuName() {
		return stuName;
	}

	public int getIsLinked() {
		return isLinked;
	}

	public List<ClassInfo> getClassInfo() {
		return classInfo;
	}
}
