package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Cancel on the entrust confirmation: nothing is sent and the OK button works again.
 */
final class EntrustCancelListener implements DialogInterface.OnClickListener {
	final EntrustActivity activity;

	EntrustCancelListener(EntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setOkButtonEnabled(true);
		activity.onEntrustCancel();
	}
}
