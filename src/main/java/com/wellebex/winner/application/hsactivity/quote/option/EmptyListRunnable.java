package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Redraws the option list after it was emptied.
 */
final class EmptyListRunnable implements Runnable
{
    final StockOptionActivity activity;

    EmptyListRunnable(StockOptionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.adapter.notifyDataSetChanged();
    }
}
