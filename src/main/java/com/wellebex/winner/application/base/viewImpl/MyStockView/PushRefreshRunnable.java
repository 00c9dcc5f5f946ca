package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.winner.client.StockPosition;

/**
 * Puts a pushed price into the matching positions and redraws, unless a swipe holds the refresh
 * lock or the push holds none of the subscribed stocks.
 */
final class PushRefreshRunnable implements Runnable {
    final MyStockView view;
    final PushDataMessage message;

    PushRefreshRunnable(MyStockView view, PushDataMessage message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void run() {
        if (!view.refreshEnabled || !MyStockView.isSubscribed(view, message))
            return;
        for (StockPosition stock : view.positions) {
            if (message.loadStockInfo(stock.getProduct())) {
                stock.setCurrentPrice(message.getLastPrice());
                stock.setPercentText(null);
            }
        }
        view.sortBy(view.sortColumn, false);
    }
}
