package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The risk-warning agreement is signed by sending the signing request; its reply sends the order.
 */
final class WarningSignConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	WarningSignConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.requestWarningSign();
	}
}
