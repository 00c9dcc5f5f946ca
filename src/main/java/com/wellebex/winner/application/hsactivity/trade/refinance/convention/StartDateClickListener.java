package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * Opens the date picker for the start date field of a refinancing entrust page.
 */
final class StartDateClickListener implements View.OnClickListener {
    final WinnerTradeEntrustPage activity;

    StartDateClickListener(WinnerTradeEntrustPage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDatePicker(FieldName.start_date);
    }
}
