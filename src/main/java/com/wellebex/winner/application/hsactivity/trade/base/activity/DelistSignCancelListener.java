/*
 * Re-enables the activity's OK button when signing is cancelled, so the user can try the order
 * again; nothing is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The delisting risk agreement was not signed: no order.
 */
final class DelistSignCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistSignCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
	}
}
