/*
 * Passes the activity's responseData to its onQueryResult; the field is read when run executes,
 * not when the runnable is created.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class NewStockTradeListRefreshRunnable implements Runnable {

    final NewStockTradeListActivity activity;

    NewStockTradeListRefreshRunnable(NewStockTradeListActivity newStockTradeListActivity) {
        activity = newStockTradeListActivity;
    }

    @Override
    public final void run() {
        activity.onQueryResult(activity.responseData);
    }
}
