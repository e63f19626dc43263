/*
 * Holds a key and a value, both set once in the constructor; gotoActivity passes on only ints,
 * booleans, text and Serializable values.
 */
package com.drasato.uplanner.common.utils;

/**
 * A key and its value, e.g. an extra handed to Utils.gotoActivity.
 */
public class KVPair<T> {

	private String key;
	private T value;

	public KVPair(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}
}
