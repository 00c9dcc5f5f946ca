/*
 * When a stock is picked, it writes the code into codeEdit and calls the static onSearchStart. The
 * name and market code it receives are not used.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.winner.application.hsactivity.trade.items.StockSelectedCallback;

final class ResultTextCallback implements StockSelectedCallback {
    final RZDXTradeBaseActivity activity;

    ResultTextCallback(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onItemSelected(String stockCode, String stockName, String marketCode) {
        this.activity.codeEdit.setText(stockCode);
        RZDXTradeBaseActivity.onSearchStart();
    }
}
