/*
 * Writes the picked date into the date field last chosen by TradeDateClickListener, as the year
 * followed by two-digit month and day.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Description: 设置查询框内容
 */
final class TradeDateSetListener implements DatePickerDialog.OnDateSetListener {
    TradeDateSetListener(TradeWithDateActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String date = String.valueOf(year);
        int month = monthOfYear + 1; // 月份是从0 开始的
        // The picker's month counts from 0; e.g. monthOfYear 2 and dayOfMonth 5 give the year
        // followed by 0305. dateEdit must be set before the picker fires.
        if (month < 10) {
            date = date + "0";
        }
        date += month;
        if (dayOfMonth < 10) {
            date += "0";
        }
        date += dayOfMonth;
        activity.dateEdit.setText(date);
    }

    final TradeWithDateActivity activity;
}
