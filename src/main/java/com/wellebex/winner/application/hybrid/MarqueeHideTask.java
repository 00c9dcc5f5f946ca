/*
 * Hides the activity's marquee layout with GONE, which also takes it out of the layout, and skips
 * the change when the activity has no such view.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class MarqueeHideTask implements Runnable {
	final WinnerFramePlugin plugin;

	MarqueeHideTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		View marquee = this.plugin.hybrid.getActivity().findViewById(
				R.id.winner_marquee_layout);
		if (marquee != null) {
			marquee.setVisibility(View.GONE);
		}
	}
}
