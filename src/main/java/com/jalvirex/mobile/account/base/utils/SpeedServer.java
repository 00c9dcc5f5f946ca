/*
 * Holds a server URL with its measured time and doubles as a comparator that orders servers by
 * that time.
 */
package com.jalvirex.mobile.account.base.utils;

import java.util.Comparator;

/**
 * a speed server
 * 
 */
public class SpeedServer implements Comparator {

	String url;

	double time;

	public SpeedServer() {
		super();
	}

	public final String getUrl() {
		return url;
	}

	public final void setTime(final double time) {
		this.time = time;
	}

	public final void setUrl(final String url) {
		this.url = url;
	}

	public final double getTime() {
		return time;
	}

	@Override
	public int compare(final Object a, final Object b) {
		SpeedServer sa = (SpeedServer) a;
		SpeedServer sb = (SpeedServer) b;
		// Orders by time ascending, so the fastest server comes first. If either time is NaN, the
		// result is -1.
		return sa.time > sb.time ? 1 : sa.time == sb.time ? 0 : -1;
	}

	/*
	 * url:time
	 */
	@Override
	public String toString() {
		return new StringBuilder("url:").append(url).append("      time:").append(time).toString();
	}
}
