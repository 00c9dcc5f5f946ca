/*
 * Formats numbers as decimal strings with half-up rounding.
 */
package com.wellebex.winner.crash;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class NumberFormatUtils {

	public static String formatMoney(Object original) {
		BigDecimal decimal;
		String value;
		// Null or an empty string becomes "0.00". Any other value goes through toString, so
		// non-numeric text makes BigDecimal throw NumberFormatException; "1.005" gives "1.01".
		if (original == null || "".equals(original)) {
			value = "0.00";
		} else {
			value = original.toString();
		}
		decimal = new BigDecimal(value);
		decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return decimal.toString();
	}
	
	public static String formatDecimal(String original, int dcmlPlace) {
		// Null or empty input returns ""; for example "3.14159" with 3 places gives "3.142".
		if (TextUtils.isEmpty(original)) {
			return "";
		}
		BigDecimal decimal = new BigDecimal(original);
		decimal = decimal.setScale(dcmlPlace, BigDecimal.ROUND_HALF_UP);
		return decimal.toString();
	}
	
	public static boolean isLevelHigh(Number level) {
		// intValue truncates, so 1.9 gives false and 2 gives true.
		return level.intValue() >= 2;
	}
}
