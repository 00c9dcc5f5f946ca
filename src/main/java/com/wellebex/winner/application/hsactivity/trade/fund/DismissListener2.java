/*
 * Handler for the "不同意" button of the agreement dialog in SuperDangerConfirmListener; it only
 * dismisses, so the flag is not sent.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissListener2 implements DialogInterface.OnClickListener {
	final FundRiskManager manager;

	DismissListener2(FundRiskManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
