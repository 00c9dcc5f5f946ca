package com.wellebex.winner.application.widget;

/**
 * Shows the merged news list in the home info list, on its own thread.
 */
final class ExpandAdapterRunnable implements Runnable {
	final HomeInfoListView view;

	ExpandAdapterRunnable(HomeInfoListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setAdapter(view.expandAdapter);
	}
}
