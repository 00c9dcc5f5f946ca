/*
 * Only button handler of the non-cancelable dialog from FundRiskManager.showInvalidDialog, so
 * closing that dialog finishes the manager's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishListener3 implements DialogInterface.OnClickListener {
	final FundRiskManager manager;

	FinishListener3(FundRiskManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		manager.activity.finish();
	}
}
