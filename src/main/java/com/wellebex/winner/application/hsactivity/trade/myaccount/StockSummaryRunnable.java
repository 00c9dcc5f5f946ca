/*
 * Writes the market value from the activity's stockSummary, formatted as money, into the total
 * market value text, calling reset on the summary before the value is read.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.crash.StringUtils;

final class StockSummaryRunnable implements Runnable {
    final MineAccountStockActivity activity;
    StockSummaryRunnable(MineAccountStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stockSummary.reset();
    	String  marketValue=activity.stockSummary.getMarketValue();//证券市值
        activity.totalMarketValueText.setText(StringUtils.formatMoney(marketValue));
    }
}
