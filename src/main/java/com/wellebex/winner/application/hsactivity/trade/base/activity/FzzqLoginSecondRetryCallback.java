/*
 * Does the same as FzzqLoginRetryCallback: on run it calls forwardAfterLogin with the stored login
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.crash.CompletionCallback;

final class FzzqLoginSecondRetryCallback implements CompletionCallback {
	final FzzqLoginActivity activity;

	FzzqLoginSecondRetryCallback(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		FzzqLoginActivity.forwardAfterLogin(activity);
	}
}
