/*
 * Has no code field, so only data is kept from the reply. The nested orderId is an int and stays 0
 * when its key is absent.
 */
package com.alnevio.counselor.bean;

import java.io.Serializable;

/**
 * Reply to commitstoreorder: the id and number of the order just placed.
 * Gson reads the whole reply into it.
 */
public class CommitStoreOderBean extends BaseBean {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {

		private int orderId;
		private String orderNo;

		public int getOrderId() {
			return orderId;
		}

		public String getOrderNo() {
			return orderNo;
		}
	}
}
