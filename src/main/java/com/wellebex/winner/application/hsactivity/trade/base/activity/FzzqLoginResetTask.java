/*
 * Runnable that redraws the captcha, empties the captcha and password fields and re-enables the
 * custom keyboard, which returns the login form to a clean input state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class FzzqLoginResetTask implements Runnable {
	final FzzqLoginActivity activity;

	FzzqLoginResetTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.captchaView.invalidate();
		activity.captchaInput.setText("");
		activity.passwordInput.setText("");
		activity.keyBoard.setEnabled(true);
	}
}
