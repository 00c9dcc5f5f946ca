/*
 * Cancel handler of the not-signed dialog from FundRiskManager.showNotSignedDialog; it finishes
 * the activity the manager was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishListener implements DialogInterface.OnClickListener {
	final FundRiskManager manager;

	FinishListener(FundRiskManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		manager.activity.finish();
	}
}
