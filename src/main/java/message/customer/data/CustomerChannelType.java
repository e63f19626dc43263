/*
 * Holds one entry of the source dictionary with getters only: channelName is the readable part,
 * and channelType is the int the server keys on.
 */
package message.customer.data;

import java.io.Serializable;

/**
 * One entry of the customer source dictionary (customersourcedic): the channel's name and its
 * type code. The type code goes back to the server as channelType of create/modify customer.
 */
public class CustomerChannelType implements Serializable {

	private String channelName; //渠道名称
	private int channelType; //渠道类型

	public String getChannelName() {
		return channelName;
	}

	public int getChannelType() {
		return channelType;
	}
}
