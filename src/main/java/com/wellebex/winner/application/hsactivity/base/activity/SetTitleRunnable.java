/*
 * Sets titleText to the given string, doing nothing if the activity has no title view.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class SetTitleRunnable implements Runnable {
	final AbstractActivity activity;
	final String text;
	
	SetTitleRunnable(final AbstractActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		if (activity.titleText != null) {
			activity.titleText.setText(text);
		}
	}
}
