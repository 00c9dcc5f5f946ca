/*
 * Trade callback that reloads the sell view by calling its onResumeView when the trade reports
 * completion.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.TradeCallback;

final class StockSellCallback implements TradeCallback {
    final StockSellView sellView;

    StockSellCallback(StockSellView sellView) {
        this.sellView = sellView;
    }

    @Override
    public final void onComplete() {
        this.sellView.onResumeView();
    }
}
