/*
 * Cancel side of the account choice dialog. It pairs with AccountChoiceListener, which writes the
 * picked account.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Closes the account list; the field keeps its account.
 */
final class AccountChoiceCancelListener implements DialogInterface.OnClickListener {

	final DanBWDActivity activity;

	AccountChoiceCancelListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// Only the dialog closes; the button index is ignored.
		dialog.dismiss();
	}
}
