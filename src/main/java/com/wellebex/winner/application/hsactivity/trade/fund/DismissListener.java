/*
 * Cancel handler for the overload dialog in RiskResultRunnable; it only dismisses the dialog, so
 * no result is sent to resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final RiskResultRunnable owner;

	DismissListener(RiskResultRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
