package com.wellebex.protocol.message.quote.detail;

/**
 * One adjustment factor: the day (yyyymmdd) from which it applies and the factor.
 */
public final class DetailEntry {
	public long date;
	public float ratio;
}
