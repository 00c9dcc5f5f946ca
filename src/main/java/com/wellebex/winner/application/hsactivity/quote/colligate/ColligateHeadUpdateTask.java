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
        // The push carries every subscribed stock: the head reads its own stock's record.
        if (!this.quote.loadStockInfo(this.headView.currentStock.getProduct()))
            return;
        // The head takes the pushed price (the record's field that the detail's onPush reads,
        // getPriceChangeValue) on every screen it heads, as the detail's does.
        this.headView.currentStock.setCurrentPrice(this.quote.getPriceChange());
        this.headView.currentStock.setPercentText(null);
        ColligateHeadView.updatePriceViews(this.headView, this.headView.currentStock);
        // The push is cast to StockSnapshot, so any other PushDataMessage type throws
        // ClassCastException here.
        this.headView.applyQuoteData((StockSnapshot)this.quote);
        this.headView.updateQuoteTexts((StockSnapshot)this.quote);
    }
}
