/*
 * Holds only the MessageId of a cancel-order notification reply. It has no request-building method
 * and is filled through its constructor or its setter.
 */
package message.qianke.msg;

import java.io.Serializable;

/**
 * 通知Android取消预下单信息(RES)
 */
public class RESNotifyCancelOrder implements Serializable {
	private String MessageId;
	
	public RESNotifyCancelOrder() {
		super();
	}

	public RESNotifyCancelOrder(String MessageId) {
		super();
		this.MessageId = MessageId;
	}
	
	public String getMessageId() {
		return MessageId;
	}
	public void setMessageId(String messageId) {
		MessageId = messageId;
	}

	
	
	
	
}
