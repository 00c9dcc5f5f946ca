/*
 * Groups the two display mode ints, 1 and 2, which match the literals the toggle listener passes
 * to setDisplayMode.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

public final class KlineDisplayMode {

	protected KlineDisplayMode() {
	}

	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;

	private static final int[] MODE_VALUES = { MODE_ONE, MODE_TWO };
}
