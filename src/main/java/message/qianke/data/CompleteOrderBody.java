/*
 * Pairs an int nSchoolId with a CompleteOrderBizBatch holding the order details, as a Serializable
 * body filled only through its setters.
 */
package message.qianke.data;

import java.io.Serializable;

public class CompleteOrderBody implements Serializable {

	private int nSchoolId;
	private CompleteOrderBizBatch CurrentBizBatch;

	public int getNSchoolId() {
		return nSchoolId;
	}

	public void setNSchoolId(int nSchoolId) {
		this.nSchoolId = nSchoolId;
	}

	public CompleteOrderBizBatch getCurrentBizBatch() {
		return CurrentBizBatch;
	}

	public void setCurrentBizBatch(CompleteOrderBizBatch currentBizBatch) {
		CurrentBizBatch = currentBizBatch;
	}

}
