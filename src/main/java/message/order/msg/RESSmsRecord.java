/*
 * Wraps a list of SendSmsRecord in a Serializable response; the list is kept by reference, so
 * changes the caller makes after setting it show through the getter.
 */
package message.order.msg;

import java.io.Serializable;
import java.util.List;

import message.order.data.SendSmsRecord;

public class RESSmsRecord implements Serializable {

	private List<SendSmsRecord> sendSmsRecords;

	public RESSmsRecord() {
	}

	public RESSmsRecord(List<SendSmsRecord> sendSmsRecords) {
		super();
		this.sendSmsRecords = sendSmsRecords;
	}

	public List<SendSmsRecord> getSendSmsRecords() {
		return sendSmsRecords;
	}

	public void setSendSmsRecords(List<SendSmsRecord> sendSmsRecords) {
		this.sendSmsRecords = sendSmsRecords;
	}

}
