/*
 * Four hooks for a normal entrust form: a reset, a chosen stock position, and code and text
 * changes.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.client.StockPosition;

public interface TradeNormalEntrustCallback {

    void onReset();

    void onStockSelected(StockPosition stockPosition);

    void onCodeChanged(String str);

    void onTextChanged(String str);
}
