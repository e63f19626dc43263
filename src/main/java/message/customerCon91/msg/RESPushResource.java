/*
 * Holds a single integer count as a serializable value object. The count stays zero until the
 * one-argument constructor or the setter assigns it.
 */
package message.customerCon91.msg;

import java.io.Serializable;

public class RESPushResource implements Serializable{

	/** 推送过客户数 */
	private int recResCount;
	
	public RESPushResource(){}
	
	public RESPushResource(int recResCount){
		this.recResCount = recResCount;
	}

	public int getRecResCount() {
		return recResCount;
	}
	public void setRecResCount(int recResCount) {
		this.recResCount = recResCount;
	}
	
	
}
