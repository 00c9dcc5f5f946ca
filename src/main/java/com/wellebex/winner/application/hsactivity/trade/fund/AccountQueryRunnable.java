/*
 * Runnable that asks the owning account activity to send its data request when run.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountQueryRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	AccountQueryRunnable(final FundMoreAccountActivity inActivity) {
		activity = inActivity;
	}

	@Override
	public final void run() {
		activity.requestData();
	}

}
