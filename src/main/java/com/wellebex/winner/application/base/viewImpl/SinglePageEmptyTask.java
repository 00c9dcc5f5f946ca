package com.wellebex.winner.application.base.viewImpl;

/**
 * Redraws the emptied list on the UI thread.
 */
final class SinglePageEmptyTask implements Runnable {

	final AbstractSinglePageHListView owner;

	SinglePageEmptyTask(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.adapter.notifyDataSetChanged();
	}
}
