/*
 * One learning-state group as carried in RESCustomerGroupList's learning-state list: the state
 * flag, its label and the number of customers in it. It has the same shape as IntentItem but is
 * keyed by learnState.
 */
package message.followup.data;

import java.io.Serializable;

/**
 * 学习状态项
 */
public class LearnStateItem implements Serializable
{
    //学习状态标记
    private int learnState;

    /**
     * 学习状态标记
     *
     * @return
     */
    public int getLearnState()
    {
        return learnState;
    }

    /**
     * 学习状态标记
     *
     * @param learnState
     */
    public void setLearnState(int learnState)
    {
        this.learnState = learnState;
    }

    //学习状态描述
    private String learnStateDesc;

    /**
     * 学习状态描述
     *
     * @return
     */
    public String getLearnStateDesc()
    {
        return learnStateDesc;
    }

    /**
     * 学习状态描述
     *
     * @param learnStateDesc
     */
    public void setLearnStateDesc(String learnStateDesc)
    {
        this.learnStateDesc = learnStateDesc;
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
        // Count for this one group only; the all, invalid and ungrouped totals are kept separately
        // in RESCustomerGroupList.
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
