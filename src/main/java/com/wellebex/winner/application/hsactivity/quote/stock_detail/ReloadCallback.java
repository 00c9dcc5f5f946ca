/*
 * Price-click callback that discards the price text and index it receives and always calls
 * StockDetailView.openLandscape with the held view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;

final class ReloadCallback implements ItemListener {

    final StockDetailView view;

    ReloadCallback(StockDetailView view) {
        this.view = view;
    }

    @Override
    public final void onPriceClick(String s, int i) {
        StockDetailView.openLandscape(view);
    }
}
