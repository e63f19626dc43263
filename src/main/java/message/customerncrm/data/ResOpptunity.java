/*
 * Carries one opportunity with the name, email, department code and department name of the seller
 * attached to it, all as Strings with plain getters and setters.
 */
package message.customerncrm.data;

import java.io.Serializable;

public class ResOpptunity implements Serializable
{
	private String opportunityId; //机会编号
	private String sellorName; // 销售姓名
	private String sellorEmail; // 销售邮箱
	private String sDeptCode; // 销售部门代码
	private String sDeptName; //销售部门名称
	
	public String getOpportunityId()
	{
		return opportunityId;
	}
	public void setOpportunityId(String opportunityId)
	{
		this.opportunityId = opportunityId;
	}
	public String getSellorName()
	{
		return sellorName;
	}
	public void setSellorName(String sellorName)
	{
		this.sellorName = sellorName;
	}
	public String getSellorEmail()
	{
		return sellorEmail;
	}
	public void setSellorEmail(String sellorEmail)
	{
		this.sellorEmail = sellorEmail;
	}
	/**
	 * Under JavaBeans naming these accessors define a property spelled SDeptCode, not sDeptCode,
	 * because the two letters after get are both upper case; the same holds for SDeptName below.
	 */
	public String getSDeptCode()
	{
		return sDeptCode;
	}
	public void setSDeptCode(String sDeptCode)
	{
		this.sDeptCode = sDeptCode;
	}
	public String getSDeptName()
	{
		return sDeptName;
	}
	public void setSDeptName(String sDeptName)
	{
		this.sDeptName = sDeptName;
	}
	
	
}
