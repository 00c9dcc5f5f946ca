/*
 * Looks up the date picked in KlineViewMain's picker among the chart's bars and opens that bar's
 * detail. For the miss codes -1, -2 and -3 it toasts through StringUtils rather than through an
 * activity.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.crash.StringUtils;

final class KlineViewMainDateSetListener implements DatePickerDialog.OnDateSetListener {
	final KlineViewMain main;
	KlineViewMainDateSetListener(KlineViewMain klineViewMain) {
		this.main = klineViewMain;
	}
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker month is zero-based, so adding 1 reverses showDatePicker's -1. Negative
		// indexes other than the three known codes show nothing.
		int yearMonth = year * 10000 + (month + 1) * 100 + day;
		int index = this.main.klineView.findDateIndex(yearMonth);
		if (index >= 0) {
			this.main.klineView.showDetailDialog(index);
		} else if (index == -1) {
			StringUtils.showToast("您选择的时间不在当前历史K线");
		} else if (index == -2) {
			StringUtils.showToast("您选择的时间超过当前历史K线");
		} else if (index == -3) {
			StringUtils.showToast("您选择的时间为休假日");
		}
	}
}
