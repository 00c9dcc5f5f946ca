/*
 * Posts a ProgressDialogShower to the activity's handler, so the progress dialog appears one queue
 * pass later.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

final class ProgressDialogPoster implements Runnable {
	final HsMainActivity activity;
	
	ProgressDialogPoster(HsMainActivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public final void run() {
		this.activity.handler.post(new ProgressDialogShower(this));
	}
}
