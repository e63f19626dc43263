/*
 * Wraps a list of SchoolSellorInfo entries. The getter hands back the stored list itself, and the
 * field stays null until the constructor or setSchoolSellorInfo supplies one.
 */
package message.customermanagement.msg;

import java.io.Serializable;
import java.util.List;

import message.customermanagement.data.SchoolSellorInfo;

public class RESSellorInfoOfSchool implements Serializable {

    private List<SchoolSellorInfo> schoolSellorInfo;

    public RESSellorInfoOfSchool(){
    }

    public RESSellorInfoOfSchool(List<SchoolSellorInfo> schoolSellorInfo){
        this.schoolSellorInfo = schoolSellorInfo;
    }

    public List<SchoolSellorInfo> getSchoolSellorInfo() {
        return schoolSellorInfo;
    }

    public void setSchoolSellorInfo(List<SchoolSellorInfo> schoolSellorInfo) {
        this.schoolSellorInfo = schoolSellorInfo;
    }

}
