package com.wellebex.winner.application.base.viewImpl;

/**
 * Gives the list the focus once the page is laid out.
 */
final class RefreshRunnable implements Runnable {
	final AbstractListView view;

	RefreshRunnable(AbstractListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.listView != null) {
			view.listView.focusableViewAvailable(view.listView);
		}
	}
}
