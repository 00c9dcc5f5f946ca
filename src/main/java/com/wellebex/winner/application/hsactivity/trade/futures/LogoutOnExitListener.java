/*
 * Dialog button handler that logs out the current account in the application's account store and
 * then finishes the given FuturesTradeActivity. The button index is ignored, so any button wired
 * to it does both steps.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class LogoutOnExitListener implements android.content.DialogInterface.OnClickListener {
	LogoutOnExitListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		WinnerApplication.getInstance().getAccountStore().logoutCurrent();
		activity.finish();
	}

	final FuturesTradeActivity activity;
}
