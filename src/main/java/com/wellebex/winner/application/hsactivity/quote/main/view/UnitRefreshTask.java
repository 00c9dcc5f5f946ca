/*
 * Runnable that applies a RealtimeMessage to the owning handler's view in the same order as
 * QuoteRefreshTask. The message's price change becomes the current price, the percent text is
 * cleared, and then onRealtimeData receives the message.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.RealtimeMessage;

final class UnitRefreshTask implements Runnable {
    final RealtimeMessage item;
    final ColligateLandscapeHandler owner;

    UnitRefreshTask(ColligateLandscapeHandler owner, RealtimeMessage realtimeMessage) {
        this.owner = owner;
        this.item = realtimeMessage;
    }

    @Override
    public final void run() {
        owner.view.stockInfo.setCurrentPrice(this.item.getPriceChange());
        owner.view.stockInfo.setPercentText(null);
        owner.view.onRealtimeData(this.item);
    }
}
