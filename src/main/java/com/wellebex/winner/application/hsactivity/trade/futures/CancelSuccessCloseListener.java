package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * Closes the cancel result; the list already dropped the cancelled row.
 */
final class CancelSuccessCloseListener implements DialogInterface.OnClickListener {
	final FuturesChaCheWeiTuo activity;

	CancelSuccessCloseListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
