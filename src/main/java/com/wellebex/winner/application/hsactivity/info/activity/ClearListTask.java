package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Empties the main list when a column has no content; runs on the UI thread.
 */
final class ClearListTask implements Runnable {
	final InfoServiceMainActivity activity;

	ClearListTask(InfoServiceMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(null);
	}
}
