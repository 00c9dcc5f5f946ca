package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Writes the picked time into the start-time field as H:MM, the form getTickIndex reads.
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final ChengjiaomingxiActivity activity;

	TimeSetListener(ChengjiaomingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.startTimeEdit.setText(hourOfDay + ":" + (minute < 10 ? "0" + minute : "" + minute));
	}
}
