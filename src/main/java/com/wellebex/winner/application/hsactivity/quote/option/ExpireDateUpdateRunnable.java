package com.wellebex.winner.application.hsactivity.quote.option;

import com.wellebex.winner.application.hsactivity.quote.option.view.OptionDateItem;

import java.util.ArrayList;

/**
 * Shows the expiry dates of the 5017 reply as the month tabs, on the UI thread.
 */
final class ExpireDateUpdateRunnable implements Runnable
{
    final OptionQuoteHandler handler;
    final ArrayList<OptionDateItem> dates;

    ExpireDateUpdateRunnable(OptionQuoteHandler handler, ArrayList<OptionDateItem> dates)
    {
        this.handler = handler;
        this.dates = dates;
    }

    @Override
    public final void run()
    {
        this.handler.activity.detailListView.setDates(this.dates);
    }
}
