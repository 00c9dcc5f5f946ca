/*
 * Handles the cancel button of the subscription confirmation dialog: it closes the dialog and
 * re-enables the entrust button so the order can be submitted again.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

final class LofFundSubscribeCancelListener implements
		DialogInterface.OnClickListener {

	final LofFundSubscribeActivity subscribeActivity;

	LofFundSubscribeCancelListener(LofFundSubscribeActivity activity) {
		subscribeActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		subscribeActivity.entrustButton.setEnabled(true);
	}
}
