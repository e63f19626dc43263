/*
 * Holds a response made of TpsGradePapper groups, each a grade name with its papers; the list
 * reference is stored and returned as given, and stays null under the no-argument constructor.
 */
package message.tpspapper.msg;

import java.io.Serializable;
import java.util.List;

import message.tpspapper.data.TpsGradePapper;

public class RESQueryTpsPaperList implements Serializable{
    private List<TpsGradePapper> gradePapperList;

    public RESQueryTpsPaperList() {
    }

    public RESQueryTpsPaperList(List<TpsGradePapper> gradePapperList) {
        this.gradePapperList = gradePapperList;
    }

    public List<TpsGradePapper> getGradePapperList() {
        return gradePapperList;
    }

    public void setGradePapperList(List<TpsGradePapper> gradePapperList) {
        this.gradePapperList = gradePapperList;
    }
}
