package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.TradeCallback;

/**
 * <pre>
 * 作用描述：市价卖出回调
 * </pre>
 *
 */
final class MarketSellCallback implements TradeCallback {
    final TradeStockMarketSellPage page;

    MarketSellCallback(TradeStockMarketSellPage tradeStockMarketSellPage) {
        this.page = tradeStockMarketSellPage;
    }

    @Override
    public final void onComplete() {
        // When the trade action fires, the market sell page resets its stock, keeping the code editable.
        page.resetStock(true);
    }
}
