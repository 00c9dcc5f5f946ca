/*
 * Turns a date picked in the activity's date dialog into a bar index on the chart, then opens that
 * bar's detail dialog or shows a toast for each known miss code.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class KlineActivityDateSetListener implements DatePickerDialog.OnDateSetListener {
	final KlineActivity activity;

	KlineActivityDateSetListener(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}

	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// The date is packed as yyyymmdd, and the picker's month is zero-based: year 2020, month
		// 2, day 5 gives 20200305. Negative indexes other than -1, -2 and -3 show nothing.
		int yearMonth = year * 10000 + (month + 1) * 100 + day;
		int index = activity.klineView.findDateIndex(yearMonth);
		if (index >= 0) {
			activity.klineView.showDetailDialog(index);
		} else if (index == -1) {
			activity.showToast("您选择的时间不在当前历史K线");
		} else if (index == -2) {
			activity.showToast("您选择的时间超过当前历史K线");
		} else if (index == -3) {
			activity.showToast("您选择的时间为休假日");
		}
	}
}
