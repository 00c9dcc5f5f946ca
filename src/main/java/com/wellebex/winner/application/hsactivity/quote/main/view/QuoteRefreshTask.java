/*
 * Runnable that applies a StockSnapshot to the owning handler's view. It stores the snapshot's
 * price change as the stock info's current price, clears the percent text, and then passes the
 * snapshot to onRealtimeData.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.StockSnapshot;

final class QuoteRefreshTask implements Runnable {
    final StockSnapshot item;
    final ColligateLandscapeHandler owner;

    QuoteRefreshTask(ColligateLandscapeHandler owner, StockSnapshot snapshot) {
        this.owner = owner;
        this.item = snapshot;
    }

    @Override
    public final void run() {
        owner.view.stockInfo.setCurrentPrice(this.item.getPriceChange());
        owner.view.stockInfo.setPercentText(null);
        owner.view.onRealtimeData(this.item);
    }
}
