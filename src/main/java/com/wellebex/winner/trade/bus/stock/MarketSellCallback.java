package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.TradeActionCallback;

/**
 * <pre>
 * 作用描述：市价卖出回调
 * </pre>
 *
 */
final class MarketSellCallback implements TradeActionCallback {
    final TradeStockMarketSellPage page;

    MarketSellCallback(TradeStockMarketSellPage tradeStockMarketSellPage) {
        this.page = tradeStockMarketSellPage;
    }

    @Override
    public final void onAction() {
        // When the trade action fires, the market sell page view is refreshed, passing true.
        page.updateView(true);
    }
}
