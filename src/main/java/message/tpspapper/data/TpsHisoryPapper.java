/*
 * Carries one paper record for history lists as a serializable bean of String fields plus one int,
 * each reached through a plain getter and setter with no checks, defaults or conversion.
 */
package message.tpspapper.data;

import java.io.Serializable;

public class TpsHisoryPapper implements Serializable {
    private String paperName;
    /**
     * Held as text rather than a date type, so its format is whatever the sender supplied and
     * nothing here parses or orders it.
     */
    private String createTime;
    private String subjectName;
    /**
     * testID and paperID are kept as two separate String identifiers; neither is derived from the
     * other.
     */
    private String testID;
    private String paperID;
    private String papperTestUrl;
    /**
     * An int that reads 0 until it is set; this class gives no meaning to any particular value.
     */
    private int smsSate;
    private String paperType;

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPapperTestUrl() {
        return papperTestUrl;
    }

    public void setPapperTestUrl(String papperTestUrl) {
        this.papperTestUrl = papperTestUrl;
    }

    public int getSmsSate() {
        return smsSate;
    }

    public void setSmsSate(int smsSate) {
        this.smsSate = smsSate;
    }


}
