package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Shows the enable balance of the asset reply in the money view, on the handler's thread.
 */
final class ShowTextRunnable implements Runnable {
	final DebtRepurchaseTradeNormalEntrustView view;
	final String text;

	ShowTextRunnable(DebtRepurchaseTradeNormalEntrustView view, String text) {
		this.view = view;
		this.text = text;
	}

	public final void run() {
		view.moneyView.setText(text);
	}
}
