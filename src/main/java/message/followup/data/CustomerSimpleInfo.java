package message.followup.data;

import java.io.Serializable;

/**
 * 客户简表
 */
public class CustomerSimpleInfo implements Serializable
{
    //region 客户/用户ID
    //客户/用户ID
    private String customerId;

    /**
     * 客户/用户ID
     *
     * @return ID
     */
    public String getCustomerId()
    {
        // The customer id is a String here, while NotifyResult and REQProcess91customers carry it
        // as an int.
        return customerId;
    }

    /**
     * 客户/用户ID
     *
     * @param customerId ID
     */
    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    //endregion

    //region  后续处理标记
    // 后续处理标记
    private int followUpState;

    /**
     * 后续处理标记 0 不可操作  1 可操作  2 拒绝跟进
     *
     * @return
     */
    public int getFollowUpState()
    {
        // An unset value reads 0, which matches the 0 code in the note above, so a missing state
        // cannot be told apart from that state.
        return followUpState;
    }

    /**
     * 后续处理标记 0 不可操作  1 可操作  2 拒绝跟进
     *
     * @param followUpState
     */
    public void setFollowUpState(int followUpState)
    {
        // Accepts any int; nothing limits it to the three documented codes.
        this.followUpState = followUpState;
    }

    //endregion

    //region 后续处理标记描述
    // 后续处理标记描述
    private String followUpStatusDesc;

    /**
     * 后续处理标记描述
     *
     * @return
     */
    public String getFollowUpStatusDesc()
    {
        // Display text only; it is not derived from followUpState and can disagree with it.
        return followUpStatusDesc;
    }

    /**
     * 后续处理标记描述
     *
     * @param followUpStatusDesc
     */
    public void setFollowUpStatusDesc(String followUpStatusDesc)
    {
        this.followUpStatusDesc = followUpStatusDesc;
    }
    //endregion

    ///region 客户/用户姓名
    //客户/用户姓名
    private String customerName;

    /**
     * 客户/用户姓名
     *
     * @return
     */
    public String getCustomerName()
    {
        return customerName;
    }

    /**
     * 客户/用户姓名
     *
     * @param customerName
     */
    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }
    //endregion

    //region 联系人姓名
    // 联系人姓名
    private String customerLinkName;

    /**
     * 联系人姓名
     *
     * @return
     */
    public String getCustomerLinkName()
    {
        return customerLinkName;
    }

    /**
     * 联系人姓名
     *
     * @param customerLinkName
     */
    public void setCustomerLinkName(String customerLinkName)
    {
        this.customerLinkName = customerLinkName;
    }
    //endregion

    //region 联系方式
    // 联系方式
    private String customerPhone;

    /**
     * 联系方式
     *
     * @return
     */
    public String getCustomerPhone()
    {
        return customerPhone;
    }

    /**
     * 联系方式
     *
     * @param customerPhone
     */
    public void setCustomerPhone(String customerPhone)
    {
        this.customerPhone = customerPhone;
    }
    //endregion

    //region 意向状态标记
    //意向状态标记
    private int intentState;

    /**
     * 意向状态标记
     *
     * @return
     */
    public int getIntentState()
    {
        // Int here, while NotifyResult and the intent query requests carry the intent state as
        // text.
        return intentState;
    }

    /**
     * 意向状态标记
     *
     * @param intentState
     */
    public void setIntentState(int intentState)
    {
        this.intentState = intentState;
    }
    //endregion

    //region 客户分组名称
    //客户分组名称
    private String customerGroupName;

    /**
     * 客户分组名称
     *
     * @return
     */
    public String getCustomerGroupName()
    {
        return customerGroupName;
    }

    /**
     * 客户分组名称
     *
     * @param customerGroupName
     */
    public void setCustomerGroupName(String customerGroupName)
    {
        this.customerGroupName = customerGroupName;
    }
    //endregion

    //region 上次跟进时间描述
    // 上次跟进时间描述
    private String lastfollowTimeDesc;

    /**
     * 上次跟进时间描述
     *
     * @return
     */
    public String getLastfollowTimeDesc()
    {
        // Ready-made display text, not a time value that can be compared or sorted.
        return lastfollowTimeDesc;
    }

    /**
     * 上次跟进时间描述
     *
     * @param lastfollowTimeDesc
     */
    public void setLastfollowTimeDesc(String lastfollowTimeDesc)
    {
        this.lastfollowTimeDesc = lastfollowTimeDesc;
    }
    //endregion

    //region  创建时间
    // 创建时间
    private String createTime;

    /**
     * 创建时间
     *
     * @return
     */
    public String getCreateTime()
    {
        // Kept as text; its format is not checked here.
        return createTime;
    }

    /**
     * 创建时间
     *
     * @param createTime
     */
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }
    //endregion

    //region  来源
    // 来源
    private int sysSource;

    /**
     * 来源
     *
     * @return
     */
    public int getSysSource()
    {
        // Int code with no validation; unset reads 0.
        return sysSource;
    }

    /**
     * 来源
     *
     * @param sysSource
     */
    public void setSysSource(int sysSource)
    {
        this.sysSource = sysSource;
    }

    //endregion

   //region 退回标记
    //退回标记
    private int canFallBack;

    /**
     *退回标记
     *
     * @return
     */
    public int getCanFallBack()
    {
        // Int flag with no fixed set of values here; unset reads 0.
        return canFallBack;
    }

    /**
     * 退回标记
     *
     * @param canFallBack
     */
    public void setCanFallBack(int canFallBack)
    {
        this.canFallBack = canFallBack;
    }
    //endregion

}
