/*
 * Handles the cancel button of the purchase confirmation dialog: it closes the dialog and
 * re-enables the entrust button so the order can be submitted again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class LofFundPurchaseCancelListener implements
		DialogInterface.OnClickListener {

	final LofFundPurchaseActivity purchaseActivity;

	LofFundPurchaseCancelListener(LofFundPurchaseActivity activity) {
		purchaseActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		purchaseActivity.entrustButton.setEnabled(true);
	}
}
