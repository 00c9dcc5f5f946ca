/*
 * Carries one TableRow2 so that the call to positionListView.showData happens on whichever thread
 * runs this Runnable, not on the thread that created it.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.a.c.a.a.request.TableRow2;

final class DataRefreshRunnable implements Runnable {
    final RZDXTradeBaseActivity activity;
    final TableRow2 data;

    DataRefreshRunnable(RZDXTradeBaseActivity rzdxTradeBaseActivity, TableRow2 tableRow2) {
        this.activity = rzdxTradeBaseActivity;
        this.data = tableRow2;
    }

    @Override
    public final void run() {
        this.activity.positionListView.showData(this.data);
    }
}
