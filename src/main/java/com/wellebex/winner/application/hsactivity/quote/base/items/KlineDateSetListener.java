/*
 * Turns a picked date into one int and sends it to the dialog's result handler as message 9995
 * with arg1 2, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.os.Message;
import android.widget.DatePicker;

final class KlineDateSetListener implements DatePickerDialog.OnDateSetListener {

	final KlineSetDialog dialog;
	
	KlineDateSetListener(KlineSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months are zero-based, hence the +1. Year Y, month index 0 and day D give
		// Y*10000 + 100 + D, with 01 in the middle digits.
		int time = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth;
		if (dialog.resultHandler != null) {
			Message m = new Message();
			m.what = 9995;
			m.arg1 = 2;
			m.arg2 = time;
			dialog.resultHandler.sendMessage(m);
		}
		dialog.dismiss();
	}
}
