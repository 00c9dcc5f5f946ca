/*
 * Runnable that cancels the activity's progress dialog and swallows any exception from the cancel,
 * including a null dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class FzzqLoginCancelTask implements Runnable {
	final FzzqLoginActivity activity;

	FzzqLoginCancelTask(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.progressDialog.cancel();
		} catch (Exception e) {

		}
	}
}
