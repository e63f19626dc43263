/*
 * Pairs an int nSchoolId with a PlaceOrderBizBatch carrying the order code, as a Serializable body
 * that is filled only through its setters.
 */
package message.qianke.data;

import java.io.Serializable;

public class PlaceOrderBody implements Serializable {

	private int nSchoolId;
	private PlaceOrderBizBatch CurrentBizBatch;

	public int getNSchoolId() {
		return nSchoolId;
	}

	public void setNSchoolId(int nSchoolId) {
		this.nSchoolId = nSchoolId;
	}

	public PlaceOrderBizBatch getCurrentBizBatch() {
		return CurrentBizBatch;
	}

	public void setCurrentBizBatch(PlaceOrderBizBatch currentBizBatch) {
		CurrentBizBatch = currentBizBatch;
	}

}
