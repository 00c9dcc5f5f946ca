/*
 * Closing the withdraw result dialog flags both the withdraw list and today's applications to
 * reload on their next resume, then finishes the host's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class WithdrawCloseListener implements DialogInterface.OnClickListener {

	final WithdrawResultRunnable parent;

	WithdrawCloseListener(final WithdrawResultRunnable withdrawRunnable) {
		parent = withdrawRunnable;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		FundWithdrawActivity.needRefresh = true;
		FundTodayApplyActivity.needRefresh = true;
		parent.host.activity.finish();
	}

}
