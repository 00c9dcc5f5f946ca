package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.crash.CompletionCallback;

final class EtfRefreshCallback implements CompletionCallback {
	final TradeETFAbstractView view;

	EtfRefreshCallback(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Does nothing once the view is stopped, so late completions do not touch a closed screen.
		if (!this.view.stopped) {
			TradeETFAbstractView.access$1200(this.view);
			TradeETFAbstractView.access$1300(this.view);
		}
	}
}
