/*
 * Installed by MarginXQHQPage.initViews as the margin view's query listener; a request starts the
 * contract query, and a cancel hides the need-amount row.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.QueryListener;

final class MarginXQHQPageCallback implements QueryListener {
    final MarginXQHQPage page;

    MarginXQHQPageCallback(MarginXQHQPage page) {
        this.page = page;
    }

    @Override
    public final void onQueryRequested() {
        page.marginView.queryContract();
    }

    @Override
    public final void onQueryCancelled() {
        page.marginView.setNeedAmountVisible(false);
    }
}
