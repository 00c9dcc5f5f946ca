/*
 * Writes a date picked in a dialog into the entrust page's current field as an eight-digit
 * year-month-day number.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EntrustDateSetListener implements DatePickerDialog.OnDateSetListener {
    final WinnerTradeEntrustPage page;

    EntrustDateSetListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // date as yyyyMMdd number
        int yearPart = year * 10000;
        // The picker's month counts from zero, so the first month becomes 100 and the twelfth 1200
        // before the day is added.
        int monthPart = (monthOfYear + 1) * 100;
        page.setFieldText(page.currentField, String.valueOf((yearPart + monthPart) + dayOfMonth));
    }
}
