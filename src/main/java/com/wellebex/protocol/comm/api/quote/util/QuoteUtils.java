/*
 * Static helpers for quote values: a float zero test with a fixed tolerance, and two lookups that
 * pass a security on to the price-table and precision helpers.
 */
package com.wellebex.protocol.comm.api.quote.util;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.helper.PrecisionHelper;
import com.wellebex.protocol.message.quote.PriceTableMessage;

/**
 * Small quote value helpers.
 */
public final class QuoteUtils {

	private QuoteUtils() {
	}

	/**
	 * Any value within 0.000001 of zero counts as zero: 0.0000005F gives true, 0.00001F gives
	 * false.
	 */
	public static boolean isZero(float value) {
		return Math.abs(value) < 0.000001F;
	}

	public static int getDecimalCount(SecurityKey security) {
		return PriceTableMessage.getDecimalPlaces(security);
	}

	/**
	 * Gives 1 for a null security or any market type other than 0x1000; within 0x1000 it gives 10
	 * when the market's low byte is 3 and 100 otherwise.
	 */
	public static int getVolumeUnit(SecurityKey security) {
		return PrecisionHelper.computeScale(security);
	}
}
