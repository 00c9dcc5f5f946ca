package com.wellebex.sdk.client.core.message.util;

/**
 * Float checks for the quote values.
 */
public final class FloatUtil {

	private FloatUtil() {
	}

	/** a usable price: neither NaN nor infinite, and not 0 */
	public static boolean isValid(float value) {
		return !Float.isNaN(value) && !Float.isInfinite(value) && value != 0f;
	}
}
