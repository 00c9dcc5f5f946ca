/*
 * Closes the open-account confirmation dialog if it is still showing, then tells the user the
 * application was submitted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class OpenAccountSubmittedRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	OpenAccountSubmittedRunnable(final FundMoreAccountActivity inActivity) {
		activity = inActivity;
	}

	@Override
	public final void run() {
		if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
			activity.alertDialog.dismiss();
		}
		activity.showToast("开户申请已提交！");

	}

}
