package com.wellebex.winner.application.hsactivity.productstore.view;

/**
 * A page came back without products: the list is emptied.
 */
final class EmptyListRefresher implements Runnable {

	@Override
	public final void run() {
		listView.setListAdapter(null);
	}

	EmptyListRefresher(ProductBaseListView view) {
		listView = view;
	}

	final ProductBaseListView listView;
}
