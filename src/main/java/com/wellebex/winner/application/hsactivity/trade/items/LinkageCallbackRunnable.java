package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Tells the linkage listener, on the view's thread, that the code no longer names a stock.
 */
final class LinkageCallbackRunnable implements Runnable {
	final LinkageViewGroup group;
	final LinkageCallback callback;

	LinkageCallbackRunnable(LinkageViewGroup group, LinkageCallback callback) {
		this.group = group;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (callback != null) {
			callback.onClear();
		}
	}
}
