/*
 * Holds one integer count, recResCount, set by the constructor or the setter and 0 by default; its
 * shape matches RESRefreshCrmResource.
 */
package message.customerncrm.msg;

import java.io.Serializable;

public class RESSyncCrmHistory implements Serializable
{
	private int recResCount;
	
	public RESSyncCrmHistory()
	{
	}

	public RESSyncCrmHistory(int recResCount)
	{
		this.recResCount = recResCount;
	}

	public int getRecResCount()
	{
		return recResCount;
	}

	public void setRecResCount(int recResCount)
	{
		this.recResCount = recResCount;
	}
	

}
