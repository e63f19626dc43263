/*
 * One entry of the paper list reply, held as four text fields with getters only; reflective
 * parsing fills them, and an absent one stays null.
 */
package message.tpspapper.data;

import java.io.Serializable;

/**
 * A paper that can be sent to a customer (querytpspaperlist), listed under its grade in
 * TpsGradePapper.
 */
public class TpsPapper implements Serializable {

    private String paperName;
    private String paperID;
    private String paperType;
    private String subjectName;

    public String getPaperName() {
        return paperName;
    }

    public String getPaperID() {
        return paperID;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
