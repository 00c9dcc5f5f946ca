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
        // Runs when the stockholder accounts have loaded; skipped while a code query is still
        // pending, whose reply fills the account spinner itself.
        if (!entrustView.pendingSearch)
        {
            entrustView.refreshAccounts();
        }
    }

}
