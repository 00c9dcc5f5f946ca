/*
 * Redraws the plate list on the UI thread after the adapter was filled elsewhere, and resets the
 * list selection once when the sort has changed.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

final class PlateRefreshTask implements Runnable {
	final OuterPlateActivity activity;

	PlateRefreshTask(OuterPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adapter.notifyDataSetChanged();
		if (activity.sortChanged) {
			activity.sortChanged = false;
			activity.listView.resetSelection();
		}
	}
}
