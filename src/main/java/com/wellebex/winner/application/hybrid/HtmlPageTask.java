package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Dismisses the activity's progress dialog once the page has been opened; must run on the UI thread.
 */
final class HtmlPageTask implements Runnable {
	final WinnerFramePlugin plugin;

	HtmlPageTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		Activity activity = this.plugin.hybrid.getActivity();
		if (activity instanceof AbstractActivity) {
			((AbstractActivity) activity).dismissProgressDialog();
		}
	}
}
