/*
 * One intent-state group as carried in RESCustomerGroupList's intent list: the state flag, its
 * label and how many customers fall in it.
 */
package message.followup.data;

import java.io.Serializable;

/**
 * 意向状态
 */
public class IntentItem implements Serializable
{
    //意向状态标记
    private int intentSate;

    /**
     * 意向状态标记
     *
     * @return
     */
    public int getIntentSate()
    {
        // Field, getter and setter all keep the spelling intentSate, so any mapping by property
        // name sees that key, and renaming them changes it.
        return intentSate;
    }

    /**
     * 意向状态标记
     *
     * @param intentSate
     */
    public void setIntentSate(int intentSate)
    {
        this.intentSate = intentSate;
    }

    //意向状态描述
    private String intentDesc;

    /**
     * 意向状态描述
     *
     * @return
     */
    public String getIntentDesc()
    {
        return intentDesc;
    }

    /**
     * 意向状态描述
     *
     * @param intentDesc
     */
    public void setIntentDesc(String intentDesc)
    {
        this.intentDesc = intentDesc;
    }

    // 客户数量
    private int customerCount;

    /**
     * 客户数量
     *
     * @return
     */
    public int getCustomerCount()
    {
        // Count for this one group only; the overall totals live separately in
        // RESCustomerGroupList.
        return customerCount;
    }

    /**
     * 客户数量
     *
     * @param customerCount
     */
    public void setCustomerCount(int customerCount)
    {
        this.customerCount = customerCount;
    }
}
