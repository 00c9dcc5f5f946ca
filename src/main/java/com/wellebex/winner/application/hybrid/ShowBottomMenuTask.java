package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * Sets the bottom menu's visibility to VISIBLE; must run on the UI thread.
 */
final class ShowBottomMenuTask implements Runnable {
	final WinnerFramePlugin plugin;

	ShowBottomMenuTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		View menu = this.plugin.hybrid.getActivity().findViewById(
				R.id.main_down_layout);
		// Skipped when the current layout has no bottom menu.
		if (menu != null) {
			menu.setVisibility(View.VISIBLE);
		}
	}
}
