package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.DialogInterface;

/**
 * The close button of a screen's progress dialog: closes it.
 */
final class ProgressCancelListener implements DialogInterface.OnClickListener {
	final AbstractActivity activity;

	ProgressCancelListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dismissProgressDialog();
	}
}
