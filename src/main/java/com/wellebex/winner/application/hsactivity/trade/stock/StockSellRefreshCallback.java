package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.items.RefreshCallback;

/**
 *  刷新回调
 */
final class StockSellRefreshCallback implements RefreshCallback {
     StockSellRefreshCallback(StockSellActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void onRefresh() {
        activity.resetEntrust(true);
    }

    final StockSellActivity activity;
}
