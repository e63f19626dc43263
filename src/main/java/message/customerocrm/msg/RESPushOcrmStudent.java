/*
 * Holds the server's reply to the student push: one count of records written successfully or
 * accepted as valid.
 */
package message.customerocrm.msg;

import java.io.Serializable;

/**
 * 写入 OCRM 学生信息
 */
public class RESPushOcrmStudent implements Serializable
{
    /**
     * Built this way, the count stays 0 until the setter is called.
     */
    public RESPushOcrmStudent()
    {

    }

    public RESPushOcrmStudent(int recResCount)
    {
        this.recResCount = recResCount;
    }


    //region  供参数

    // 成功/合法写入数量
    private int recResCount;

    /**
     * 成功/合法写入数量
     * @return
     */
    public int getRecResCount()
    {
        return recResCount;
    }

    public void setRecResCount(int recResCount)
    {
        this.recResCount = recResCount;
    }

    //endregion

}
