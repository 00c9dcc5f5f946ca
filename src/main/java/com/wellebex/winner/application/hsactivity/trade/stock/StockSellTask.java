/*
 * Batch-sell worker bound to the sell page; when the batch trader reports no data, it closes the
 * page's progress dialog and resumes order entry.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;

/**
 * 批量卖出处理完成后刷新页面
 */
final class StockSellTask extends BatchSellTrader {
     StockSellTask(StockSellActivity hsAct, Context context) {
        super(context);
         this.activity = hsAct;
    }

    @Override
    protected final void onNoData() {
        // The progress dialog is closed before the page reloads.
        activity.dismissProgressDialog();
        // The positions are queried again, which refreshes the sellable amounts.
        activity.onEntrustResume();
    }

    final StockSellActivity activity;
}
