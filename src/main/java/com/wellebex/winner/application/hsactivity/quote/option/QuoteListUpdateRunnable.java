package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Shows the contracts of the 5016 reply in the T-quote list, on the UI thread.
 */
final class QuoteListUpdateRunnable implements Runnable
{
    final OptionQuoteHandler handler;

    QuoteListUpdateRunnable(OptionQuoteHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        this.handler.activity.detailListView.setReportData(this.handler.activity.dataAdapter.getItems());
    }
}
