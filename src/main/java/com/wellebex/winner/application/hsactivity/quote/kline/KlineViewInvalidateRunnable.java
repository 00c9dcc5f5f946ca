/*
 * When this runnable is posted to the chart view's thread, it requests a redraw of that view.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineViewInvalidateRunnable implements Runnable {
	final KlineView view;

	KlineViewInvalidateRunnable(KlineView view) {
		this.view = view;
	}

	public final void run() {
		this.view.invalidate();
	}
}
