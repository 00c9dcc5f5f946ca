/*
 * Only button handler of the dialog RiskResultRunnable shows when the reply's enable flag is
 * empty; it just closes that dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissListener3 implements DialogInterface.OnClickListener {
	final FundRiskManager manager;

	DismissListener3(FundRiskManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
