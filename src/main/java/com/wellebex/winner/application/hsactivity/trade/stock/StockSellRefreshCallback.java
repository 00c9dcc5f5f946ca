/*
 * Completion callback for the sell page: when run, it resets the page's order entry through
 * resetEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.crash.CompletionCallback;

/**
 *  刷新回调
 */
final class StockSellRefreshCallback implements CompletionCallback {
     StockSellRefreshCallback(StockSellActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void run() {
        activity.resetEntrust();
    }

    final StockSellActivity activity;
}
