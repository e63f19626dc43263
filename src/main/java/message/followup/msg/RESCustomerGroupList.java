/*
 * Reply to the customer group list query. It carries overall totals for all, invalid and ungrouped
 * customers, plus the intent-state groups as IntentItem and the learning-state groups as
 * LearnStateItem, each with its own count. The full constructor assigns all five fields in one
 * step. The no-argument one leaves the counts at 0 and both lists null until their setters run.
 */
package message.followup.msg;

import java.io.Serializable;
import java.util.List;

import message.followup.data.IntentItem;
import message.followup.data.LearnStateItem;

/**
 * 查询客户跟进分组列表
 */
public class RESCustomerGroupList implements Serializable
{

    public RESCustomerGroupList()
    {

    }

    /**
     * Parameter order is all, invalid and ungrouped counts, then the two lists; the three counts
     * are all int, so a swap still compiles.
     */
    public RESCustomerGroupList(int mAllCusomerCount, int mInvalidCount, int mUnGroupCount, List<IntentItem> mIntentItemList, List<LearnStateItem> mLearnStateItemList)
    {
        this.allCusomerCount = mAllCusomerCount;
        this.invalidCount = mInvalidCount;
        this.unGroupCount = mUnGroupCount;
        this.intentItemList = mIntentItemList;
        // Both lists are stored by reference, so a caller changing its list afterwards changes
        // what the getters return.
        this.learnStateItemList = mLearnStateItemList;
    }


    //region 全部客户数量
    //    全部客户数量
    private int allCusomerCount;

    /**
     * 全部客户数量
     *
     * @return
     */
    public int getAllCusomerCount()
    {
        // Field and accessors keep the spelling allCusomerCount, which is the key any mapping by
        // property name uses.
        return allCusomerCount;
    }

    /**
     * 全部客户数量
     *
     * @param allCusomerCount
     */
    public void setAllCusomerCount(int allCusomerCount)
    {
        this.allCusomerCount = allCusomerCount;
    }
    //endregion

    //region  无效客户数量
    // 无效客户数量
    private int invalidCount;

    /**
     * 无效客户数量
     *
     * @return
     */
    public int getInvalidCount()
    {
        return invalidCount;
    }

    /**
     * 无效客户数量
     *
     * @param invalidCount
     */
    public void setInvalidCount(int invalidCount)
    {
        this.invalidCount = invalidCount;
    }
    //endregion

    //region 未分组数
    //    未分组数
    private int unGroupCount;

    /**
     * 未分组数
     *
     * @return
     */
    public int getUnGroupCount()
    {
        return unGroupCount;
    }

    /**
     * 未分组数
     *
     * @param unGroupCount
     */
    public void setUnGroupCount(int unGroupCount)
    {
        this.unGroupCount = unGroupCount;
    }
    //endregion

    //region 意向状态组
    //    意向状态组
    private List<IntentItem> intentItemList;

    /**
     * 意向状态组
     *
     * @return
     */
    public List<IntentItem> getIntentItemList()
    {
        // Returns the stored list itself, which is null if neither the full constructor nor the
        // setter supplied one.
        return intentItemList;
    }

    /**
     * 意向状态组
     *
     * @param intentItemList
     */
    public void setIntentItemList(List<IntentItem> intentItemList)
    {
        this.intentItemList = intentItemList;
    }
    //endregion

    //region 学生学习状态组
    // 学生学习状态组
    private List<LearnStateItem> learnStateItemList;

    /**
     * 学生学习状态组
     *
     * @return
     */
    public List<LearnStateItem> getLearnStateItemList()
    {
        return learnStateItemList;
    }

    /**
     * 学生学习状态组
     *
     * @param learnStateItemList
     */
    public void setLearnStateItemList(List<LearnStateItem> learnStateItemList)
    {
        this.learnStateItemList = learnStateItemList;
    }

    //endregion


}
