/*
 * Copies the date chosen in a picker into the view's calendar, then asks the view to show it as
 * the hope date.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class FundOTCDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FundOTCSubEntrustView view;

    FundOTCDateSetListener(FundOTCSubEntrustView v) {
        this.view = v;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Fields 1, 2 and 5 are the Calendar constants YEAR, MONTH and DAY_OF_MONTH; the picker's
        // month is zero-based, as Calendar expects.
        this.view.calendar.set(1, year);
        this.view.calendar.set(2, month);
        this.view.calendar.set(5, day);
        FundOTCSubEntrustView.showHopeDate(this.view);
    }
}
