/*
 * Runnable that redraws the owning activity's account list from companyData; its run body is the
 * same call the refresh runnable makes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountListReloadRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	AccountListReloadRunnable(final FundMoreAccountActivity inActivity) {
		activity = inActivity;
	}

	@Override
	public final void run() {
		activity.updateAccountList(activity.companyData);
	}

}
