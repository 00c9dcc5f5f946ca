/*
 * Runs on the UI thread after a swipe delete: it redraws the watchlist and saves the remaining
 * rows in display order, so the saved list matches the one shown.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.application.base.WinnerApplication;

final class RefreshAdapterRunnable implements Runnable
{
    final SwipeActionListener listener;

    RefreshAdapterRunnable(SwipeActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.view.adapter.notifyDataSetChanged();
        WinnerApplication.getInstance().getCacheStore().saveMyStocks(MyStockView.collectStockKeys(listener.view));
    }
}
