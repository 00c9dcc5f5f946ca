package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/**
 * Negative button of the cancel confirm dialog: nothing is sent, the dialog just closes.
 */
final class SSCCNegativeListener implements DialogInterface.OnClickListener {

	final SSCCActivity activity;

	SSCCNegativeListener(SSCCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
