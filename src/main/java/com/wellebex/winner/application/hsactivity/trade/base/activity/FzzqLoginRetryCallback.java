/*
 * Completion callback whose run calls the static forwardAfterLogin with the login activity it was
 * built with.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.crash.CompletionCallback;

final class FzzqLoginRetryCallback implements CompletionCallback {
	final FzzqLoginActivity activity;

	FzzqLoginRetryCallback(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		FzzqLoginActivity.forwardAfterLogin(activity);
	}
}
