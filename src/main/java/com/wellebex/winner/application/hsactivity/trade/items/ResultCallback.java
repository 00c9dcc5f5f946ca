/*
 * Single-method callback that receives one chosen StockPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.client.StockPosition;

public interface ResultCallback {
    void onResultSelected(StockPosition stockPosition);
}
