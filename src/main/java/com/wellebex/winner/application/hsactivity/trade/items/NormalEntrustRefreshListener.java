/*
 * Completion callback that refreshes the entrust view's accounts, unless suggestSuppressed is set
 * at the moment it runs, in which case it does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.crash.CompletionCallback;

final class NormalEntrustRefreshListener implements CompletionCallback {
    final TradeNormalEntrustView view;

    NormalEntrustRefreshListener(TradeNormalEntrustView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        if (!this.view.suggestSuppressed) {
            this.view.refreshAccounts();
        }
    }
}
