/*
 * Single shared counter handing out event numbers as strings. It is synchronized so that
 * concurrent callers never get the same number.
 */
package com.wellebex.sdk.data.impl.core.util;

/**
 * 请求序号：每个新建的信封在 11 字段带一个递增的事件号，回应带回同一个号以便配对
 */
public final class VersionInfo {
	private static final VersionInfo instance = new VersionInfo();
	private int sequence = 0;

	private VersionInfo() {
	}

	public static VersionInfo getInstance() {
		return instance;
	}

	/**
	 * 取下一个事件号（从1开始，0留给主动推送）
	 */
	public final synchronized String getVersion() {
		// Wraps around before overflow: after MAX_VALUE the counter resets to 0, so the next
		// number is 1 again and never 0 or negative.
		if (sequence == Integer.MAX_VALUE) {
			sequence = 0;
		}
		return String.valueOf(++sequence);
	}
}
