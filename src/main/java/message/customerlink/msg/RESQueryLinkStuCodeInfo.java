/*
 * Holds the reply to the link-status query: the customer and student code asked about, whether
 * that code must be cancelled, the code currently linked, and any sales assistants. Fields are
 * only stored and returned, so the 0/1 flags are plain ints that callers must compare themselves.
 */
package message.customerlink.msg;

import java.io.Serializable;
import java.util.List;

import message.customerlink.data.SellorInfo;

public class RESQueryLinkStuCodeInfo implements Serializable {

	private int customerId; //联行客ID
	private String stuCode; //生员号
	/**
	 * Any int other than 0 or 1 is stored unchanged, and nothing here rejects it.
	 */
	private int isNeedCancelLinkCode; //是否需要取消该生员号；0-不需要取消；1-需要取消
	private String curLinkStuCode; //当前所绑定的生员号
	private int hasSellor; //是否有助销（1,有，0,没有）
	/**
	 * The constructor and the setter keep the caller's list itself, so later changes to that list
	 * show here, and nothing ties its size to hasSellor.
	 */
	private List<SellorInfo> sellorInfo; //助销信息
	
	public RESQueryLinkStuCodeInfo() {
		
	}
	
	public RESQueryLinkStuCodeInfo(int customerId, String stuCode, int isNeedCancelLinkCode, String curLinkStuCode,
			int hasSellor, List<SellorInfo> sellorInfo) {
		super();
		this.customerId = customerId;
		this.stuCode = stuCode;
		this.isNeedCancelLinkCode = isNeedCancelLinkCode;
		this.curLinkStuCode = curLinkStuCode;
		this.hasSellor = hasSellor;
		this.sellorInfo = sellorInfo;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getStuCode() {
		return stuCode;
	}

	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
	}

	public int getIsNeedCancelLinkCode() {
		return isNeedCancelLinkCode;
	}

	public void setIsNeedCancelLinkCode(int isNeedCancelLinkCode) {
		this.isNeedCancelLinkCode = isNeedCancelLinkCode;
	}

	public String getCurLinkStuCode() {
		return curLinkStuCode;
	}

	public void setCurLinkStuCode(String curLinkStuCode) {
		this.curLinkStuCode = curLinkStuCode;
	}

	public int getHasSellor() {
		return hasSellor;
	}

	public void setHasSellor(int hasSellor) {
		this.hasSellor = hasSellor;
	}

	public List<SellorInfo> getSellorInfo() {
		return sellorInfo;
	}

	public void setSellorInfo(List<SellorInfo> sellorInfo) {
		this.sellorInfo = sellorInfo;
	}
}
