/*
 * Two hooks: one receives a StockPosition account, the other a code string.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.client.StockPosition;

public interface SelectionCallback {

    void onAccountSelected(StockPosition stockPosition);

    void onCodeSelected(String str);
}
