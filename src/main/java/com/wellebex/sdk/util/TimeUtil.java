/*
 * Small static helpers: minute-of-day formatting, lenient integer parsing and an all-zero test
 * over floats.
 */
package com.wellebex.sdk.util;

/**
 * 行情用的时间与数值小工具
 */
public final class TimeUtil {

	private TimeUtil() {
	}

	/** 分钟数转成 "HH:mm" */
	public static String formatMinutes(int minutes) {
		// Wraps into one day: -30 becomes 1410, shown 23:30; 1500 becomes 60, shown 01:00.
		minutes = ((minutes % 1440) + 1440) % 1440;
		int h = minutes / 60;
		int m = minutes % 60;
		return (h < 10 ? "0" : "") + h + ":" + (m < 10 ? "0" : "") + m;
	}

	/** 十进制数字串转成整数，不是数字时为0 */
	public static int parseDecimal(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean isAllZero(float... values) {
		for (float v : values) {
			if (v != 0) {
				return false;
			}
		}
		return true;
	}
}
