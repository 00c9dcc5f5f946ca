package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.wellebex.winner.crash.StringUtils;

/**
 * Writes the picked date as yyyyMMdd into the history date box it was opened for.
 */
final class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
	final WinnerTradeHistroyPage page;
	final EditText text;

	HistoryDateSetListener(WinnerTradeHistroyPage page, EditText text) {
		this.page = page;
		this.text = text;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// formatDate takes the 0-based month the picker gives.
		text.setText(StringUtils.formatDate(year, monthOfYear, dayOfMonth));
	}
}
