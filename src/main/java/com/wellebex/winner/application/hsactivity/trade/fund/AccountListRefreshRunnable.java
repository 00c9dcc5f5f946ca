/*
 * Runnable that, when run, refills the owning account activity's list from its current companyData
 * table.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountListRefreshRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	AccountListRefreshRunnable(final FundMoreAccountActivity inActivity) {
		activity = inActivity;
	}

	@Override
	public final void run() {
		activity.updateAccountList(activity.companyData);
	}

}
