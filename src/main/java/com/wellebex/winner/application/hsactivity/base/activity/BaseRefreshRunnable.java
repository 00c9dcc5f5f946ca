/*
 * Applies a push message to an AbstractBaseHListActivity's adapter and redraws it, but only when
 * containsPushedKey reports that the message touches one of that activity's keys.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class BaseRefreshRunnable implements Runnable {
	final AbstractBaseHListActivity activity;
	final PushDataMessage data;

	BaseRefreshRunnable(final AbstractBaseHListActivity activity,
			final PushDataMessage data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		if (AbstractBaseHListActivity.containsPushedKey(activity, data)) {
			activity.adapter.applyFilter(data);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
