package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Redraws the K-line and its tab strip on the UI thread after a combined reply was applied.
 */
final class KlineViewMainUiRunnable implements Runnable {
	final KlineViewMain main;

	KlineViewMainUiRunnable(KlineViewMain main) {
		this.main = main;
	}

	@Override
	public final void run() {
		if (main.klineView != null) {
			main.klineView.invalidate();
		}
		if (main.tabView != null) {
			main.tabView.invalidate();
		}
	}
}
