package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Closes the notice that the agreement must be signed elsewhere.
 */
final class WarningSignNoticeListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	WarningSignNoticeListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
