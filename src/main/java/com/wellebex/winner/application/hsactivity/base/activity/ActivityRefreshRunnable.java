/*
 * Applies a push message to the single-page list on the UI thread, but only when the message
 * carries data for at least one key of the last response.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class ActivityRefreshRunnable implements Runnable{
	final AbstractSinglePageHListActivity activity;
	final PushDataMessage data;
	
	ActivityRefreshRunnable(final AbstractSinglePageHListActivity activity, final PushDataMessage data){
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		boolean dataChanged = false;
		if (activity.quoteResults != null && activity.quoteResults.size() > 0) {
			for (int i = 0; i < activity.quoteResults.size(); i++) {
				// Stops at the first key for which loadStockInfo returns true; one match is enough
				// to redraw.
				if (data.loadStockInfo(activity.quoteResults.get(i))) {
					dataChanged = true;
					break;
				}
			}
		}
		if (dataChanged) {
			activity.adapter.applyFilter(data);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
