/*
 * Saves the same comma-joined history key as LoginRecordRunnable, but takes the type number from
 * the given session's business info instead of the activity's current trade type. The two can
 * differ, because LoginResponseHandler may rename and retype a session's business info from the
 * reply's asset_type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.TradeConfigHelper;

final class LoginRecordTaskRunnable implements Runnable {
	final LoginActivity activity;
	final ClientSession account;
	final AccountDbHelper storage;
	final boolean remember;

	LoginRecordTaskRunnable(LoginActivity activity, ClientSession account,AccountDbHelper storage, boolean remember) {
		this.activity = activity;
		this.account = account;
		this.storage = storage;
		this.remember = remember;
	}

	public final void run() {
		// For example, a session whose business info was switched to type 3 yields a key such as
		// "123,3,…" even when the activity's trade type is 1.
		int loginTableType = this.account.getBusinessInfo().getType();
		String loginId = new StringBuilder(this.activity.accountEdit
				.getText().toString()).append(",").append(loginTableType)
				.append(",").append(
						this.activity.accountTypeSpinner.getAdapter().getItem(
								this.activity.accountTypeSpinner
										.getSelectedItemPosition()))
				.toString();
		TradeConfigHelper.updateAccountHistory(this.storage, loginId,
				this.remember);
	}
}
