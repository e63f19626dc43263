/*
 * Holds only the MessageId of a place-order notification reply. It has no request-building method
 * and is filled through its constructor or its setter.
 */
package message.qianke.msg;

import java.io.Serializable;

/**
 * 通知Android预下单信息(RES)
 */
public class RESNotifyPlaceOrder implements Serializable {
	private String MessageId;
	
	public RESNotifyPlaceOrder() {
		super();
	}

	public RESNotifyPlaceOrder(String MessageId) {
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
