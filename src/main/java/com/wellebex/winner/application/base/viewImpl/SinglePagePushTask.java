package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.protocol.message.quote.PushDataMessage;

/**
 * Runs on the UI thread: merges a push into the shown rows when it carries one of their codes.
 */
final class SinglePagePushTask implements Runnable {

	final AbstractSinglePageHListView owner;
	final PushDataMessage data;

	SinglePagePushTask(AbstractSinglePageHListView owner, PushDataMessage data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		if (AbstractSinglePageHListView.containsPushedKey(owner, data)) {
			owner.adapter.applyFilter(data);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
