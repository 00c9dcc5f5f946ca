package com.wellebex.winner.application.hsactivity.hsmain;

import android.widget.Toast;

/**
 * Shows a message of the main screen as a toast, on the handler's thread.
 */
final class ShowMessageRunnable implements Runnable {
	final HsMainActivity activity;
	final String message;

	ShowMessageRunnable(HsMainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
