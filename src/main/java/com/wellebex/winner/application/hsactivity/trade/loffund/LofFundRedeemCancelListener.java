/*
 * Handles the cancel button of the redeem confirmation dialog: it closes the dialog and re-enables
 * the entrust button so the order can be submitted again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class LofFundRedeemCancelListener implements
		DialogInterface.OnClickListener {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemCancelListener(LofFundRedeemActivity activity) {
		redeemActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		redeemActivity.entrustButton.setEnabled(true);
	}
}
