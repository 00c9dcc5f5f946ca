package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * Opens the date picker for the end date field of a refinancing entrust page.
 */
final class EndDateClickListener implements View.OnClickListener {
    final WinnerTradeEntrustPage activity;

    EndDateClickListener(WinnerTradeEntrustPage page) {
        super();
        activity = page;
    }

    @Override
    public final void onClick(View view) {
        // The picker is keyed by FieldName.end_date, so the chosen date goes to that field only.
        activity.showDatePicker(FieldName.end_date);
    }
}
