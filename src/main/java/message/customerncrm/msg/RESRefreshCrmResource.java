/*
 * Holds a single integer count, recResCount, which stays 0 when the object is made with the
 * no-argument constructor.
 */
package message.customerncrm.msg;

import java.io.Serializable;

public class RESRefreshCrmResource implements Serializable 
{
	private int recResCount;
	
	public RESRefreshCrmResource()
	{
	}
	
	public RESRefreshCrmResource(int recResCount) {
		this.recResCount = recResCount;
	}

	public int getRecResCount() {
		return recResCount;
	}

	public void setRecResCount(int recResCount) {
		this.recResCount = recResCount;
	}
	
}
