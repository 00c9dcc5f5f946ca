/*
 * OK handler for the status "2" dialog in CheckRiskRunnable: it records is_choice as "true" in the
 * current account's client info and leaves the activity open.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ChoiceListener implements DialogInterface.OnClickListener {
	final FundRiskManager manager;

	ChoiceListener(FundRiskManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		FundRiskManager
				.getUserCache().putClientInfo(
						"is_choice",
						"true");
	}
}
