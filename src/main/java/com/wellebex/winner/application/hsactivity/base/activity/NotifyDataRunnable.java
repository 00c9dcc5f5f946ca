/*
 * Redraws the adapter on the UI thread after requestQuoteData empties it because there is nothing
 * to request.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class NotifyDataRunnable implements Runnable {
	final AbstractSinglePageHListActivity activity;

	NotifyDataRunnable(final AbstractSinglePageHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adapter.notifyDataSetChanged();
	}
}
