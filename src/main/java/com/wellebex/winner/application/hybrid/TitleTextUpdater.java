/*
 * Writes the stored text into the activity's title TextView, and does nothing when the layout has
 * no title view.
 */
package com.wellebex.winner.application.hybrid;

import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class TitleTextUpdater implements Runnable {
	final WinnerFramePlugin plugin;

	final String title;

	TitleTextUpdater(WinnerFramePlugin plugin, String title) {
		this.plugin = plugin;
		this.title = title;
	}

	@Override
	public final void run() {
		TextView title = (TextView) this.plugin.hybrid.getActivity()
				.findViewById(R.id.title_text);
		if (title != null) {
			// The local view shadows the field here, so this.title is the string that was passed
			// to the constructor.
			title.setText(this.title);
		}
	}
}
