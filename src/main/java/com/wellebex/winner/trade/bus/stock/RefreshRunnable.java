package com.wellebex.winner.trade.bus.stock;

final class RefreshRunnable implements Runnable {
	RefreshRunnable(EntrustResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Runs through the page's responseListener while the OK button is disabled.
		owner.page.showProgress(true);
	}

	final EntrustResponseHandler owner;
}
