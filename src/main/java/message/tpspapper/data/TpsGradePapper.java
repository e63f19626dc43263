/*
 * Pairs a grade name with a list of TpsPapper entries in a serializable bean; the setter stores
 * the caller's list reference, so later changes to that list show through the getter.
 */
package message.tpspapper.data;

import java.io.Serializable;
import java.util.List;

public class TpsGradePapper implements Serializable {
    private String gradeName;
    private List<TpsPapper> paperList;

    public List<TpsPapper> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<TpsPapper> paperList) {
        this.paperList = paperList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }


}
