/*
 * Makes the activity's marquee layout visible again, the counterpart of MarqueeHideTask, and does
 * nothing when the activity has no such view.
 */
package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class MarqueeShowTask implements Runnable {
	final WinnerFramePlugin plugin;

	MarqueeShowTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		View marquee = this.plugin.hybrid.getActivity().findViewById(
				R.id.winner_marquee_layout);
		if (marquee != null) {
			marquee.setVisibility(View.VISIBLE);
		}
	}
}
