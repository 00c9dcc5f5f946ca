/*
 * Callback contract for panels fed with one stock's data: a quote view or a snapshot arriving for
 * a position, a change of stock, and a bare refresh request.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.client.StockPosition;

public abstract interface ColligateDataCallback {
    void onQuoteUpdated(final StockPosition stockPosition, final QuoteView mQuoteView);

    void onFutureQuoteUpdated(final StockPosition stockPosition, final StockSnapshot stockSnapshot);

    void onStockChanged(StockPosition stockPosition);

    void onRefresh();
}
