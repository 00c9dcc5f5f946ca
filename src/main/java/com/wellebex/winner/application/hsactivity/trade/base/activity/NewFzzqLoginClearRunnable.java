package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Clears the password and lets the soft keyboard re-check whether login can be submitted.
 */
final class NewFzzqLoginClearRunnable implements Runnable {
	
	final NewFzzqLoginActivity	activity;
	
	
	
	NewFzzqLoginClearRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void run() {
		activity.passwordInput.setText("");
		activity.softKeyboard.setSubmitEnabled(activity.softKeyboard.allFieldsFilled());
	}
}
