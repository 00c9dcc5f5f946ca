package com.wellebex.winner.trade.views;

import com.wellebex.winner.crash.CompletionCallback;

/**
 * 刷新回调
 *
 */
final class RefreshCallback implements CompletionCallback {

    final HsTradeNormalEntrustView entrustView;

    RefreshCallback(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void run() {
        // Skips the refresh while a query is still pending.
        if (!entrustView.pendingQuery)
        {
            HsTradeNormalEntrustView.refreshStockInfo(entrustView);

            HsTradeNormalEntrustView.refreshPriceRange(entrustView);
        }
    }

}
