package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Empties the main list before a notice response is dispatched; runs on the UI thread.
 */
final class ClearPendingTask implements Runnable {
	final InfoServiceMainHandler handler;

	ClearPendingTask(InfoServiceMainHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.listView.setAdapter(null);
	}
}
