/*
 * Runnable that, when run, asks the stock detail activity to show its cross-screen pop-up; it
 * holds no other state.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class RefreshRunnable
        implements Runnable
{

    final StockDetailActivity activity;

    RefreshRunnable(StockDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.showCrossScreenPopup();
    }
}
