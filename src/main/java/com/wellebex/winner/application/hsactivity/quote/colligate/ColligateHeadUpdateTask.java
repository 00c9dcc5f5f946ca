package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;

/**
 * Updates the header from a pushed message.
 */
final class ColligateHeadUpdateTask implements Runnable {
    final ColligateHeadView headView;
    final PushDataMessage quote;

    ColligateHeadUpdateTask(final ColligateHeadView view,  final PushDataMessage quote) {
        super();
        this.headView = view;
        this.quote = quote;
    }

    @Override
    public final void run() {
        // The stock is re-applied only when the push contains it, but the texts below are updated
        // regardless.
        if (this.quote.containsSecurity(this.headView.currentStock.getProduct()))
            ColligateHeadView.updatePriceViews(this.headView, this.headView.currentStock);
        // The push is cast to StockSnapshot, so any other PushDataMessage type throws
        // ClassCastException here.
        this.headView.applyQuoteData((StockSnapshot)this.quote);
        this.headView.updateQuoteTexts((StockSnapshot)this.quote);
    }
}
