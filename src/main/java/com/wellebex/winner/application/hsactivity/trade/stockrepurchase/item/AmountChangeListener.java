package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import java.util.HashMap;

/**
 * Told by the list adapters' input watchers whenever an amount typed into a row changes; the map
 * holds every row's current input by adapter position.
 */
public interface AmountChangeListener {
	void onAmountsChanged(HashMap<Integer, String> amounts);
}
