package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

/**
 * Does nothing; closing the dialog leaves the list as it is.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {

	final ConventionWithdrawActivity activity;

	WithdrawCancelListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
