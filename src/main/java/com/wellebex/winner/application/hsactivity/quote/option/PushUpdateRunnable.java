package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Redraws the T-quote list after a push changed its contracts.
 */
final class PushUpdateRunnable implements Runnable
{
    final StockOptionDetailListActivity activity;

    PushUpdateRunnable(StockOptionDetailListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.detailListView.setReportData(this.activity.dataAdapter.getItems());
    }
}
