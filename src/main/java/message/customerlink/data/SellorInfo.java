/*
 * Carries one sales assistant's name, district and user ID as strings. A list of these makes up
 * the assistant data in the link-status reply, and the class does no checks on any field.
 */
package message.customerlink.data;

import java.io.Serializable;

public class SellorInfo implements Serializable {

	private String sellorName; //助销姓名
	private String sellorDistrict; //所在区域
	private String sellorUserId; //销售用户ID
	
	public String getSellorName() {
		return sellorName;
	}
	public void setSellorName(String sellorName) {
		this.sellorName = sellorName;
	}
	public String getSellorDistrict() {
		return sellorDistrict;
	}
	public void setSellorDistrict(String sellorDistrict) {
		this.sellorDistrict = sellorDistrict;
	}
	public String getSellorUserId() {
		return sellorUserId;
	}
	public void setSellorUserId(String sellorUserId) {
		this.sellorUserId = sellorUserId;
	}
}
