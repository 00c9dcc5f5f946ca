package com.wellebex.winner.application.widget;

/**
 * Shows the merged notice list in the home info list, on its own thread.
 */
final class ColligateAdapterRunnable implements Runnable {
	final HomeInfoListView view;

	ColligateAdapterRunnable(HomeInfoListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setAdapter(view.colligateAdapter);
	}
}
