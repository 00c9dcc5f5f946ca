package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Clears the password and sets the soft keyboard's text to its own current value.
 */
final class NewFzzqLoginClearRunnable implements Runnable {
	
	final NewFzzqLoginActivity	activity;
	
	
	
	NewFzzqLoginClearRunnable(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void run() {
		activity.passwordInput.setText("");
		activity.softKeyboard.setText(activity.softKeyboard.getText());
	}
}
