package message.followup.data;

import java.io.Serializable;

/**
 * 学习状态简表
 */

public class CustomerLearnSimpleInfo implements Serializable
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
        // Every field stays null or 0 until its setter runs, because no constructor sets anything.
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

    //region 学习状态标记
    //学习状态标记
    private int learnState;

    /**
     * 学习状态标记
     *
     * @return
     */
    public int getLearnState()
    {
        // Plain int with no range check; an unset value reads as 0, the same as a real state coded
        // 0.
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
    //endregion

    //region 学习状态描述
    //学习状态描述
    private String learnStateDesc;

    /**
     * 学习状态描述
     *
     * @return
     */
    public String getLearnStateDesc()
    {
        // Display text paired with learnState; nothing here keeps the two in step.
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
        // Contact name and phone are free text and are not checked or formatted here.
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
    //联系方式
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

    ///region 开班日期（yyyy-MM-dd)
    //开班日期（yyyy-MM-dd)
    private String classBeginDate;

    /**
     * 开班日期（yyyy-MM-dd)
     *
     * @return
     */
    public String getClassBeginDate()
    {
        // Kept as text in yyyy-MM-dd form; it is never parsed or validated here, so a badly formed
        // date passes through unchanged.
        return classBeginDate;
    }

    /**
     * 开班日期（yyyy-MM-dd)
     *
     * @param classBeginDate
     */
    public void setClassBeginDate(String classBeginDate)
    {
        this.classBeginDate = classBeginDate;
    }
    //endregion

    //region  提交报名日期（yyyy-MM-dd)
    // 提交报名日期（yyyy-MM-dd)
    private String submitDate;

    /**
     * 提交报名日期（yyyy-MM-dd)
     *
     * @return
     */
    public String getSubmitDate()
    {
        // Same text-only yyyy-MM-dd rule as classBeginDate.
        return submitDate;
    }

    /**
     * 提交报名日期（yyyy-MM-dd)
     *
     * @param submitDate
     */
    public void setSubmitDate(String submitDate)
    {
        this.submitDate = submitDate;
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
}
