package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Dismisses the activity's progress dialog; must run on the UI thread.
 */
final class HideProgressTask implements Runnable {
	final WinnerFramePlugin plugin;

	HideProgressTask(WinnerFramePlugin plugin) {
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
