package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Shows the news titles on the UI thread.
 */
final class InfoRealtimeNewsRunnable implements Runnable {
	final InfoRealtimeActivity activity;

	InfoRealtimeNewsRunnable(InfoRealtimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(activity.expandTitleAdapter);
	}
}
