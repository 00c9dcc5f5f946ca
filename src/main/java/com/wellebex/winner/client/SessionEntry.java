/*
 * Read-only pair of an account key and its value, as built by the ClientSession loaders and
 * searched by getEntryValue.
 */
package com.wellebex.winner.client;

public final class SessionEntry {

	private String key;
	private String value;

	public SessionEntry(ClientSession session, String key, String value) {
		this.key = key;
		this.value = value;
	}

	public final String getKey() {
		return this.key;
	}

	public final String getValue() {
		return this.value;
	}
}
