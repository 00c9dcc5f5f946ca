/*
 * Refreshes the trade list page by passing its current tradeData to updateList when run.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * 用当前数据刷新列表
 */
final class TradeListRefreshRunnable implements Runnable {
    TradeListRefreshRunnable(TradeListActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void run() {
        activity.updateList(activity.tradeData);
    }

    final TradeListActivity activity;
}
