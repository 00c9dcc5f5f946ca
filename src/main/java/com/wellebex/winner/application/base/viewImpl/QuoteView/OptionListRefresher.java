package com.wellebex.winner.application.base.viewImpl.QuoteView;

/**
 * Redraws the option list after it was reset to its first entry.
 */
final class OptionListRefresher implements Runnable {
	final StockOptionView view;

	OptionListRefresher(StockOptionView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.listAdapter.notifyDataSetChanged();
	}
}
