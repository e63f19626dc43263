/*
 * Wraps a single shareResult string in a Serializable response, set by the constructor or setter
 * and returned as stored.
 */
package message.order.msg;

import java.io.Serializable;

public class RESSharePayurlInSms implements Serializable {

	private String shareResult;

	public RESSharePayurlInSms() {
	}

	public RESSharePayurlInSms(String shareResult) {
		super();
		this.shareResult = shareResult;
	}

	public String getShareResult() {
		return shareResult;
	}

	public void setShareResult(String shareResult) {
		this.shareResult = shareResult;
	}

}
