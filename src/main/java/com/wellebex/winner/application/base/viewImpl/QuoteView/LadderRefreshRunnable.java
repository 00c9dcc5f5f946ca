package com.wellebex.winner.application.base.viewImpl.QuoteView;

/**
 * Redraws the ladder after a push changed its contracts.
 */
final class LadderRefreshRunnable implements Runnable {
	final StockOptionLadderView ladderView;

	LadderRefreshRunnable(StockOptionLadderView ladderView) {
		this.ladderView = ladderView;
	}

	@Override
	public final void run() {
		ladderView.detailListView.setReportData(ladderView.ladderData.getItems());
	}
}
