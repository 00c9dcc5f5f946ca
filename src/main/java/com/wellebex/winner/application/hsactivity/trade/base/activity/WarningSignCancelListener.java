/*
 * Declining the risk-warning agreement only turns the OK button back on, so the user can change
 * the order and submit again.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The risk-warning agreement was not signed: no order.
 */
final class WarningSignCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	WarningSignCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
	}
}
