/*
 * OK handler for the warning that ShowWarningRunnable shows after a 7425 reply with non-zero
 * status: it clears three cached risk keys and then finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ClearRiskRunnable implements
		DialogInterface.OnClickListener {
	final ShowWarningRunnable owner;

	ClearRiskRunnable(ShowWarningRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Only these three keys are cleared; client_risklevel_name and op_status keep their
		// values.
		FundRiskManager.getUserCache().putClientInfo(
				"fund_rules_status",
				null);
		FundRiskManager.getUserCache().putClientInfo(
				"valid_flag",
				null);
		FundRiskManager.getUserCache().putClientInfo(
				"client_risklevel",
				null);
		owner.handler.manager.activity.finish();
	}
}
