package com.wellebex.winner.application.base.viewImpl;

/**
 * Posted from initViews so the first request goes out once the page is built; a page that has
 * already loaded a query leaves it to that query.
 */
final class SinglePageLayoutTask implements Runnable {

	final AbstractSinglePageHListView owner;

	SinglePageLayoutTask(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (!owner.loaded) {
			owner.requestData();
		}
	}
}
