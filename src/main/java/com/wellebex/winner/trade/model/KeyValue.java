/*
 * Pairs a string key with a display value; toString returns only the value, so anything that
 * prints the object shows the value.
 */
package com.wellebex.winner.trade.model;

import java.io.Serializable;

public final class KeyValue implements Serializable {
	private String key;
	private String value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public final String getKey() {
		return key;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return value;
	}
}
