package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Delisting stocks may not be bought here: the notice closes and the OK button works again.
 */
final class DelistForbiddenListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;

	DelistForbiddenListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
	}
}
