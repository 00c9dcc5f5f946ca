/*
 * Positive button of the lock screen's logout dialog: it clears the auto-lock timer's handled
 * flag, calls logoutAll on the account store, then finishes the lock activity it reaches through
 * the stored click listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;

final class LockLogoutConfirmListener implements DialogInterface.OnClickListener {
	final LockActivityClickListener clickListener;

	LockLogoutConfirmListener(LockActivityClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AutoLockTimer.getInstance().handled = false;
		WinnerApplication.getInstance().getAccountStore().logoutAll();
		clickListener.activity.finish();
	}
}
