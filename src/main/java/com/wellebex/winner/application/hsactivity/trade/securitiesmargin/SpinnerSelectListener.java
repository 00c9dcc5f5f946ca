/*
 * Only raises the activity's accountChanged flag and never lowers it, so clearing the flag is up
 * to the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Notes that the user chose another stock account for the transfer.
 */
final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	final DanBWDActivity activity;

	SpinnerSelectListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The flag is also set for the spinner's first selection after an adapter is attached,
		// since the position is not compared.
		activity.accountChanged = true;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
