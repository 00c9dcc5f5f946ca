/*
 * Listener for the OK button of the cancel-success alert; pressing it calls shouldRefreshOnResume
 * on the activity that sent the cancel.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class CancelSuccessDialogListener implements
		DialogInterface.OnClickListener {
	final EntrustResultCallback callback;

	CancelSuccessDialogListener(final EntrustResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		callback.activity.shouldRefreshOnResume();
	}
}
