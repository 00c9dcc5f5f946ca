package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;

/**
 * Batch sell trader bound to one sell view, used to reset that view when nothing is sellable.
 */
final class StockSellTask extends BatchSellTrader {
    final StockSellView sellView;

    StockSellTask(StockSellView sellView, Context context) {
        super(context);
        this.sellView = sellView;
    }

    /**
     * 没有可卖数据时调用
     */
    @Override
    protected final void onNoData() {
        // The trade button is enabled again before the view reloads its positions.
        this.sellView.setTradeButtonEnabled(true);
        this.sellView.onResumeView();
    }
}
