package com.wellebex.winner.application.widget;

/**
 * Sets a header text of a PullHListView on its own thread.
 */
final class SetColumnTextTask implements Runnable {
	final PullHListView view;
	final int column;
	final String text;

	SetColumnTextTask(PullHListView view, int column, String text) {
		this.view = view;
		this.column = column;
		this.text = text;
	}

	@Override
	public final void run() {
		view.setColumnText(column, text);
	}
}
