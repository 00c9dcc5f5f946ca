package com.wellebex.winner.application.items;

/**
 * Measures the text's folded and unfolded heights once it is laid out.
 */
final class HeightMeasureTask implements Runnable {
	final HsExpandTextView view;

	HeightMeasureTask(HsExpandTextView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		HsExpandTextView.measureHeights(view);
	}
}
