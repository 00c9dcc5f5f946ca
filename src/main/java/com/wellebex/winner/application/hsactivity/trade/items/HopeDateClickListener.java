package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on the hoped-for date; the choice comes back through dateListener.
 */
final class HopeDateClickListener implements View.OnClickListener {
	final FundOTCSubEntrustView view;

	HopeDateClickListener(FundOTCSubEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		new DatePickerDialog(view.getContext(), view.dateListener, view.calendar.get(Calendar.YEAR),
				view.calendar.get(Calendar.MONTH), view.calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
}
