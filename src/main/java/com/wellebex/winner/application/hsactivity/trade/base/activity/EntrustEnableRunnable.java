package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Sets the enabled state of the activity's OK button when run. EntrustResponseHandler posts it
 * with runOnUiThread so that the view is touched on the UI thread.
 */
final class EntrustEnableRunnable implements Runnable {

	/**
	 * Fixed at construction. The handler creates it with true to re-enable the button after a
	 * request finishes.
	 */
	final boolean		enabled;
	final EntrustActivity	activity;



	EntrustEnableRunnable(EntrustActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}



	@Override
	public final void run() {
		((EntrustActivity) this.activity).okButton.setEnabled(this.enabled);
	}
}
