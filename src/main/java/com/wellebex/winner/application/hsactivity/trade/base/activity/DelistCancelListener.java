package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * The delisting notice was cancelled: no order, and the OK button works again.
 */
final class DelistCancelListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
	}
}
