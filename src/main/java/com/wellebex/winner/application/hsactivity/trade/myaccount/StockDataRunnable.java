/*
 * Parses a position payload into the activity's stockData table and calls removeRow with the
 * reply's function id. It then posts StockListRunnable to rebuild the list.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.request.TableRow2;

final class StockDataRunnable implements Runnable {
    final MineAccountStockActivity activity;
    final byte[] data;
    final int code;
    StockDataRunnable(MineAccountStockActivity activity, byte[] bytes,int tempcode) {
        this.activity = activity;
        data = bytes;
        code = tempcode;
    }

    @Override
    public final void run() {
        activity.stockData = new TableRow2(data);
        activity.stockData.removeRow(code);
        activity.runOnUiThread(new StockListRunnable(activity));
    }
}
