/*
 * Turns a date picked in the dialog into a zero-padded yyyyMMdd string kept in the activity's
 * searchDate. It shows that string in the field that the touch listener last stored as
 * dateTimeEdit, cut to yyyyMM when the month radio button is checked, and stores it as the search
 * field's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BillDateSetListener implements
		DatePickerDialog.OnDateSetListener {
	final BillActivity activity;

	BillDateSetListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int year, int monthOfYear,
			int dayOfMonth) {
		this.activity.searchDate = String.valueOf(year);
		// DatePicker months start at zero, so monthOfYear 2 becomes month 3 and is padded to 03,
		// and a dayOfMonth of 5 is padded to 05.
		int month = monthOfYear + 1;
		if (month < 10) {
			this.activity.searchDate = this.activity.searchDate.concat("0");
		}
		this.activity.searchDate = this.activity.searchDate.concat(String.valueOf(month));
		if (dayOfMonth < 10) {
			this.activity.searchDate = this.activity.searchDate.concat("0");
		}
		this.activity.searchDate = this.activity.searchDate
				.concat(String.valueOf(dayOfMonth));
		if (this.activity.monthRadioButton.isChecked()) {
			this.activity.dateTimeEdit.setText(this.activity.searchDate
					.substring(0, 6));
		} else {
			this.activity.dateTimeEdit.setText(this.activity.searchDate);
		}
		this.activity.searchDateEdit
				.setTag(this.activity.searchDate);
	}
}
