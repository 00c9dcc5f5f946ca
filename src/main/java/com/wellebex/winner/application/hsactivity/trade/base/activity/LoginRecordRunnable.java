/*
 * Builds an account-history key from the account text, the current trade type's number and the
 * selected account-type item, joined by commas, and saves it with the remember flag. For example,
 * account "123", type 1 and item X give "123,1," followed by X's text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.TradeConfigHelper;

final class LoginRecordRunnable implements Runnable {
	final LoginActivity activity;
	final AccountDbHelper storage;
	final boolean remember;

	LoginRecordRunnable(LoginActivity activity, AccountDbHelper storage,boolean remember) {
		this.activity = activity;
		this.storage = storage;
		this.remember = remember;
	}

	public final void run() {
		int loginTableType = this.activity.currentTradeType.getType();
		// The spinner item goes through StringBuilder.append(Object), so its toString form becomes
		// the last part of the key.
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
