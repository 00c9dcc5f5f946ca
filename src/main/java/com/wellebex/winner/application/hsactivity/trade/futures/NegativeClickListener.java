package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * Negative button of the logout prompt: stays logged in and only closes the dialog.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
	final FuturesTradeActivity activity;

	NegativeClickListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
