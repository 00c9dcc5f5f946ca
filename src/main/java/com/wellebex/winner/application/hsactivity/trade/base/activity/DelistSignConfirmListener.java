package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The delisting risk agreement is signed by sending the signing request; its reply sends the order.
 */
final class DelistSignConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistSignConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.search();
	}
}
