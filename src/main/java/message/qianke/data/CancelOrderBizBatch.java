/*
 * Holds a single sOrderCode string in a Serializable object with a getter and setter.
 */
package message.qianke.data;

import java.io.Serializable;

public class CancelOrderBizBatch implements Serializable {

	private String sOrderCode;

	public String getSOrderCode() {
		return sOrderCode;
	}

	public void setSOrderCode(String sOrderCode) {
		this.sOrderCode = sOrderCode;
	}

}
