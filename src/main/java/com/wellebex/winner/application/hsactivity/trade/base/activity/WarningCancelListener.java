package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The risk-warning notice was cancelled: no order, and the OK button works again.
 */
final class WarningCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	WarningCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
	}
}
