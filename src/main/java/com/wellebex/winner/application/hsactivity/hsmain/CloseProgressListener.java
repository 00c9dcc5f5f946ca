package com.wellebex.winner.application.hsactivity.hsmain;

import android.content.DialogInterface;

/**
 * The close button of the progress dialog: closes it.
 */
final class CloseProgressListener implements DialogInterface.OnClickListener {
	final HsMainActivity activity;

	CloseProgressListener(HsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dismissProgressDialog();
	}
}
