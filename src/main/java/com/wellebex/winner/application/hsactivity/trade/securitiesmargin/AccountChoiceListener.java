/*
 * Copies the account at the tapped row's index into the counterpart account input, then closes the
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Puts the picked account into the counterpart account field.
 */
final class AccountChoiceListener implements DialogInterface.OnClickListener {

	final DanBWDActivity activity;
	final String[] accounts;

	AccountChoiceListener(final DanBWDActivity activity, final String[] accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// An index outside accounts would throw, so the array must match the rows the dialog
		// shows.
		activity.ptAccountInput.setText(accounts[which]);
		dialog.dismiss();
	}
}
