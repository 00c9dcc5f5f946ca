/*
 * Opens a date picker for the begin or end date box of a TradeDateSearchView, seeded with the date
 * already shown in that box. The clicked view's id picks which box is read and which box the new
 * DateSetListener writes to; the chosen date then goes through that listener's range check.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.util.Calendar;

/**
 * 点击事件监听
 *
 */
final class DateClickListener implements View.OnClickListener {

    /**
     * Owner whose beginDateView and endDateView are read on each click; a null box is tolerated
     * here and the picker then opens on today.
     */
    final TradeDateSearchView searchView;

    DateClickListener(TradeDateSearchView dateSearchView) {
        this.searchView = dateSearchView;
    }

    @Override
    public final void onClick(View v) {
        // Ids other than begin_date and end_date match neither branch, so the click does nothing.
        if (v.getId() == R.id.begin_date) {
            // 开始日期被选
            TextView date = searchView.beginDateView;
            // A zero year means no usable date has been read yet, and it triggers the fallback to
            // today below.
            int year = 0;
            int month = 0;
            int day = 0;
            if (date != null) {
                String input = date.getText().toString(); // 如2011-10-11
                // Only text of exactly ten characters in the yyyy-MM-dd shape is parsed; with MM
                // equal to 10 the month becomes 9, because DatePickerDialog counts months from
                // zero. Any other length keeps the zero year.
                if (input.length() == 10) {
                    try {
                        year = Integer.parseInt(input.substring(0, 4));
                        month = Integer.parseInt(input.substring(5, 7)) - 1;
                        day = Integer.parseInt(input.substring(8));
                    } catch (Exception ex) {
                        year = 0;
                        day = 0;
                    }
                }
            }
            // An empty, short or unparsable box, or a year parsed as zero, opens the picker on the
            // current date.
            if (year == 0) {
                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }
            // A fresh DateSetListener is made for each click, so its double-call guard starts from
            // a clean state every time the picker opens.
            DatePickerDialog picker = new DatePickerDialog(
                    searchView.getContext(),
                    new DateSetListener(searchView, date), year, month, day);
            picker.show();
        } else if (v.getId() == R.id.end_date) {
            // 结束日期被选
            TextView date = searchView.endDateView;
            // Same steps as the begin branch, applied to the end box, with the same ten-character
            // rule and the same fallback to today.
            int year = 0;
            int month = 0;
            int day = 0;
            if (date != null) {
                String input = date.getText().toString();
                if (input.length() == 10) {
                    try {
                        year = Integer.parseInt(input.substring(0, 4));
                        month = Integer.parseInt(input.substring(5, 7)) - 1;
                        day = Integer.parseInt(input.substring(8));
                    } catch (Exception ex) {
                        year = 0;
                        day = 0;
                    }
                }
            }
            if (year == 0) {
                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog picker = new DatePickerDialog(
                    searchView.getContext(),
                    new DateSetListener(searchView, date), year, month, day);
            picker.show();
        }
    }

}
