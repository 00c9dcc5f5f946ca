package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Going on with a delisting stock: the risk agreement is checked before the order is sent.
 */
final class DelistConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.checkAndSignAgreement();
	}
}
