/*
 * Holds a list of TpsGradeHistoryPapper groups, each pairing a grade name with TpsHisoryPapper
 * records, so history data nests as response, then grade, then paper; the list is null until set.
 */
package message.tpspapper.msg;

import java.io.Serializable;
import java.util.List;

import message.tpspapper.data.TpsGradeHistoryPapper;

public class RESTpsPaperHistoryList implements Serializable{
    private  List<TpsGradeHistoryPapper> gradeHisoryPapperList;

    public RESTpsPaperHistoryList() {
    }

    public RESTpsPaperHistoryList(List<TpsGradeHistoryPapper> gradeHisoryPapperList) {
        this.gradeHisoryPapperList = gradeHisoryPapperList;
    }

    public List<TpsGradeHistoryPapper> getGradeHisoryPapperList() {
        return gradeHisoryPapperList;
    }

    public void setGradeHisoryPapperList(List<TpsGradeHistoryPapper> gradeHisoryPapperList) {
        this.gradeHisoryPapperList = gradeHisoryPapperList;
    }
}
