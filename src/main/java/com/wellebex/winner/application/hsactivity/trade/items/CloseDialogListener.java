package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Asks for the fund balances again, run on the asset handler's thread.
 */
final class CloseDialogListener implements Runnable {
	final TradeHKZiChanView view;

	CloseDialogListener(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.requestAssets();
	}
}
