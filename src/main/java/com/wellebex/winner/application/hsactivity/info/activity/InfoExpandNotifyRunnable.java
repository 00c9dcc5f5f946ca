package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Shows news that arrived for a group and resizes the list; runs on the UI thread.
 */
final class InfoExpandNotifyRunnable implements Runnable {
	final InfoExpandMainActivity activity;

	InfoExpandNotifyRunnable(InfoExpandMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.expandAdapter.notifyDataSetChanged();
		activity.expandView.updateListHeight();
	}
}
