/*
 * Completion callback that, when run, reloads the owning view's accounts through loadAccounts.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.crash.CompletionCallback;

final class EtfRefreshCallback implements CompletionCallback {
	final TradeETFAbstractView view;

	EtfRefreshCallback(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.loadAccounts();
	}
}
