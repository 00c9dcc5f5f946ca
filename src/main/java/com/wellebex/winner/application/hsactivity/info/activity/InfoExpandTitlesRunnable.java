/*
 * Holds the activity and a title list captured at construction, and passes that same list to the
 * expand view's setMenuItems when run.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

/**
 * Sets the menu titles on the UI thread.
 */
final class InfoExpandTitlesRunnable implements Runnable {
	final InfoExpandMainActivity activity;
	final ArrayList<String> titles;

	InfoExpandTitlesRunnable(InfoExpandMainActivity activity, ArrayList<String> titles) {
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public final void run() {
		activity.expandView.setMenuItems(titles);
	}
}
