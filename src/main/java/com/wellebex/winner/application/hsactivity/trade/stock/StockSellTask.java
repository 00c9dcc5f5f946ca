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
        activity.dismissProgressDialog();
        activity.onRefresh();
        activity.refreshStockList();
    }

    final StockSellActivity activity;
}
