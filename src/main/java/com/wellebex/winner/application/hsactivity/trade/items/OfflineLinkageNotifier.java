package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Tells the data listener, on the view's thread, to drop the previous result.
 */
final class OfflineLinkageNotifier implements Runnable {
	final OfflineLinkageViewGroup group;
	final TradeDataListener listener;

	OfflineLinkageNotifier(OfflineLinkageViewGroup group, TradeDataListener listener) {
		this.group = group;
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (listener != null) {
			listener.onClear();
		}
	}
}
