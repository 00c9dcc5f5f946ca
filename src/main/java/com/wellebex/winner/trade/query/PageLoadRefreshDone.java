/*
 * Delayed task that QueryRefreshListener posts, 100 ms after a pull-down has redrawn the previous
 * page, to take the pull-to-refresh view out of its refreshing state.
 */
package com.wellebex.winner.trade.query;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PageLoadRefreshDone implements Runnable {
    final QueryRefreshListener listener;
    final PullToRefreshBase refreshView;

    PageLoadRefreshDone(QueryRefreshListener listener, PullToRefreshBase refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public final void run() {
        refreshView.onRefreshComplete();
    }
}
