package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Going on with a risk-warning stock: the risk-warning agreement is checked before the order is sent.
 */
final class WarningConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	WarningConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.checkRiskWarningAgreement();
	}
}
