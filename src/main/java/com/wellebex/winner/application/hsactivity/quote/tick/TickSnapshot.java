package com.wellebex.winner.application.hsactivity.quote.tick;

import java.util.List;

final class TickSnapshot {

	final ChengjiaomingxiActivity activity;
	Integer[] askPrices;
	Integer[] bidPrices;
	int count;

	/**
	 * The count is taken from the buy list, which is assumed to be no longer than the sell list.
	 */
	public TickSnapshot(ChengjiaomingxiActivity owner, List buy, List sell) {
		activity = owner;
		askPrices = (Integer[]) buy.toArray(new Integer[0]);
		bidPrices = (Integer[]) sell.toArray(new Integer[0]);
		count = buy.size();
	}

}
