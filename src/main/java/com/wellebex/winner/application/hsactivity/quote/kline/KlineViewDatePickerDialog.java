/*
 * Date picker opened from KlineViewMain.showDatePicker with a zero-based month and a
 * KlineViewMainDateSetListener. It also keeps the main view that owns it.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Context;

final class KlineViewDatePickerDialog extends DatePickerDialog {
	final KlineViewMain main;

	KlineViewDatePickerDialog(KlineViewMain klineViewMain, Context context,
			DatePickerDialog.OnDateSetListener listener, int year, int month,
			int day) {
		super(context, listener, year, month, day);
		this.main = klineViewMain;
	}

	@Override
	protected final void onStop() {
		// 不执行默认的 onStop 处理
	}
}
