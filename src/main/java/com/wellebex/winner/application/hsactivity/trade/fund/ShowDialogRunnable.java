/*
 * Shows a builder prepared elsewhere; FundRiskManager.showInvalidDialog posts it so that the
 * dialog is shown on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {
	final AlertDialog.Builder builder;
	final FundRiskManager manager;

	ShowDialogRunnable(FundRiskManager manager,
			AlertDialog.Builder builder) {
		this.manager = manager;
		this.builder = builder;
	}

	@Override
	public final void run() {
		builder.show();
	}
}
