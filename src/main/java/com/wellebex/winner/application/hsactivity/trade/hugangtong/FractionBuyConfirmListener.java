/*
 * Dialog button handler for the fractional buy screen; it resets the activity's order entry state
 * first and then calls its entry resume hook, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class FractionBuyConfirmListener implements DialogInterface.OnClickListener {

	final HKFractionBuyActivity activity;

	FractionBuyConfirmListener(HKFractionBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust();
		activity.onEntrustResume();
	}
}
