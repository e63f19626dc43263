/*
 * Groups TpsHisoryPapper records under a grade name, the same shape as TpsGradeHistoryPapper but
 * with the list exposed as the property paperHisoryList instead of paperList.
 */
package message.tpspapper.data;

import java.io.Serializable;
import java.util.List;

public class TpsHistoryGradePapper implements Serializable {
    private String gradeName;
    private List<TpsHisoryPapper> paperHisoryList;

    public List<TpsHisoryPapper> getPaperHisoryList() {
        return paperHisoryList;
    }

    public void setPaperHisoryList(List<TpsHisoryPapper> paperHisoryList) {
        this.paperHisoryList = paperHisoryList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
