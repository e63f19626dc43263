/*
 * Groups history paper records under one grade name, as a serializable bean whose list of
 * TpsHisoryPapper entries is read and replaced only through its getter and setter.
 */
package message.tpspapper.data;

import java.io.Serializable;
import java.util.List;

public class TpsGradeHistoryPapper implements Serializable {
    private String gradeName;
    private List<TpsHisoryPapper> paperList;

    public List<TpsHisoryPapper> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<TpsHisoryPapper> paperList) {
        this.paperList = paperList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
