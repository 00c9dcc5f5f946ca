/*
 * Holds a fixed key and value with a finished flag that starts false and, once markFinished is
 * called, cannot be cleared.
 */
package com.wellebex.winner.client;

public final class StatusTag {
	private String key;
	private String value;
	private boolean finished;

	public StatusTag(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public final String getKey() {
		return this.key;
	}

	public final String getValue() {
		return this.value;
	}

	public final void markFinished() {
		this.finished = true;
	}

	public final boolean isFinished() {
		return this.finished;
	}
}
