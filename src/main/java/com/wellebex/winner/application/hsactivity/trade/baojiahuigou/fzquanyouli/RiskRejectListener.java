/*
 * Dismisses the risk dialog, then finishes the owner's entrust page, which ends the application
 * flow.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * Refusing the risk disclosure closes the application page.
 */
final class RiskRejectListener implements DialogInterface.OnClickListener {
	final BjhgAgencyApplyBusiness owner;

	RiskRejectListener(BjhgAgencyApplyBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.getEntrustPage().finish();
	}
}
