/*
 * Serializable holder for one integer count with a getter and setter. An instance from the
 * no-argument constructor reports zero until the count is assigned.
 */
package message.customerCon91.msg;

import java.io.Serializable;

public class RESRefreshCallbackDealResource implements Serializable{

	/** 推送过客户数 */
	private int recResCount;
	
	
	public RESRefreshCallbackDealResource(){}
	
	public RESRefreshCallbackDealResource(int recResCount){
		this.recResCount = recResCount;
	}
	
	public int getRecResCount() {
		return recResCount;
	}
	public void setRecResCount(int recResCount) {
		this.recResCount = recResCount;
	}
	
	
}
