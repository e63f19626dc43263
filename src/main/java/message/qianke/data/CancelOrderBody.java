/*
 * Pairs an int nSchoolId with a CancelOrderBizBatch that holds the order code, forming a
 * Serializable body; both are set only through setters.
 */
package message.qianke.data;

import java.io.Serializable;

public class CancelOrderBody implements Serializable {

	private int nSchoolId;
	private CancelOrderBizBatch CurrentBizBatch;

	public int getNSchoolId() {
		return nSchoolId;
	}

	public void setNSchoolId(int nSchoolId) {
		this.nSchoolId = nSchoolId;
	}

	public CancelOrderBizBatch getCurrentBizBatch() {
		return CurrentBizBatch;
	}

	public void setCurrentBizBatch(CancelOrderBizBatch currentBizBatch) {
		CurrentBizBatch = currentBizBatch;
	}

}
