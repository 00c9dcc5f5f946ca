package com.wellebex.protocol.message.helper;

import com.wellebex.protocol.SecurityKey;

/**
 * The volume unit of a security: how many shares one lot (hand) holds, by which the quote
 * volumes are divided. Shanghai and Shenzhen stocks and funds trade in lots of 100, bonds in lots
 * of 10; other markets count single units.
 */
public final class PrecisionHelper {

	private PrecisionHelper() {
	}

	public static int computeScale(SecurityKey security) {
		if (security == null) {
			return 1;
		}
		if (security.getMarketType() == 0x1000) {
			// Sub-type 0x..03 holds the bonds of both exchanges.
			return (security.getMarket() & 0x00FF) == 3 ? 10 : 100;
		}
		return 1;
	}
}
