/*
 * Delayed task that QueryRefreshListener posts, 500 ms after a pull-up that finds no further page,
 * to take the pull-to-refresh view out of its refreshing state.
 */
package com.wellebex.winner.trade.query;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LastPageRefreshDone implements Runnable {
    final QueryRefreshListener listener;
    final PullToRefreshBase refreshView;

    LastPageRefreshDone(QueryRefreshListener listener, PullToRefreshBase refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public final void run() {
        refreshView.onRefreshComplete();
    }
}
