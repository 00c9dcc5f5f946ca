/*
 * When run, tells the report adapter that its data changed, so the list redraws.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class TReportRefreshRunnable implements Runnable {
    final TradeTReportView view;

    TReportRefreshRunnable(TradeTReportView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        this.view.adapter.notifyDataSetChanged();
    }
}
