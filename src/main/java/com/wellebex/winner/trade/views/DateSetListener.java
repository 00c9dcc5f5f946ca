/*
 * Writes the date chosen in a picker into one date box of a TradeDateSearchView. It rolls the box
 * back when the owner's range check rejects the new begin/end pair.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.crash.StringUtils;

/**
 * 日期设置监听
 *
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 当前要输出的日期
     */
    final TextView dateView;

    /**
     * 用来防止onDateSet被调用两次
     */
    boolean skipNext;

    final TradeDateSearchView searchView;

    DateSetListener(TradeDateSearchView searchView, TextView dateView) {
        this.searchView = searchView;
        this.dateView = dateView;
        skipNext = false;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // The guard alternates: the first call is handled, the second is skipped, the third is
        // handled again, and so on.
        boolean skip = skipNext;
        skipNext = !skipNext;
        if (skip) {
            return;
        }

        // 检测日期范围 (begin_date<=end_date)
        // 上一个日期
        String pre = dateView.getText().toString();

        // The new text must be in place before checkDateRange reads both boxes; that check also
        // notifies the search listener when the range is valid.
        dateView.setText(StringUtils
                .formatDate(year, monthOfYear, dayOfMonth));

        // 日期范围
        boolean validRange = searchView.checkDateRange();

        // On rejection the previous text is restored without a second range check.
        if (!validRange) {
            StringUtils.showToast(ConfigKeys.DATE_RANGE_ERROR);
            // 还原
            dateView.setText(pre);
        }
    }

}
