/*
 * Calls exitTrade on its TradeAbstractActivity for whichever dialog button it is attached to,
 * ignoring the dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final TradeAbstractActivity activity;

	ConfirmDialogListener(TradeAbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.exitTrade();
	}
}
