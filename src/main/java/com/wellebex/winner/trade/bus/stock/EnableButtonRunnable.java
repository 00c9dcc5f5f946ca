/*
 * Runnable that sets the page's OK button enabled state to the flag captured at construction, so
 * it can be posted and run later.
 */
package com.wellebex.winner.trade.bus.stock;

final class EnableButtonRunnable implements Runnable {
	EnableButtonRunnable(final AbstractTradeStockEntrustPage page, boolean enabled) {
		this.page = page;
		this.enabled = enabled;
	}

	@Override
	public final void run() {
		page.okButton.setEnabled(enabled);
	}

	final boolean enabled;
	final AbstractTradeStockEntrustPage page;
}
