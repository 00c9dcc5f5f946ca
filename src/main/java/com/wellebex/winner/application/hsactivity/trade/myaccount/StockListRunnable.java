/*
 * Rebuilds the stock list from stockData. It creates the adapter on first use, converts every row
 * with parseStocks, and binds the result to the list view. Nothing happens while stockData is
 * null.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockListAdapter;

import java.util.ArrayList;

final class StockListRunnable implements Runnable {
    final MineAccountStockActivity activity;

    StockListRunnable(MineAccountStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TableRow2 temp = activity.stockData;
        if (temp != null) {
            if (activity.stockList == null) {
                activity.stockList = new ArrayList<StockItem>();
            }
            if (activity.adapter == null) {
                activity.adapter = new StockListAdapter(activity);
            }
            // parseStocks is static and returns a fresh list, which replaces the empty list
            // created above.
            activity.stockList = activity.parseStocks(temp);
            if (activity.stockList != null) {
                activity.adapter.setItems(activity.stockList);
                activity.listView.setAdapter(activity.adapter);
            }
        }
    }
}
