package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Shows the notice titles on the UI thread.
 */
final class InfoRealtimeColligateRunnable implements Runnable {
	final InfoRealtimeActivity activity;

	InfoRealtimeColligateRunnable(InfoRealtimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(activity.colligateAdapter);
	}
}
