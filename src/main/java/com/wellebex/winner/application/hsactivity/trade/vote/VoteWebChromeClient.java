/*
 * Reacts to each WebView progress report by toggling the progress dialog of the handler's vote
 * screen.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the progress dialog while the vote page loads.
 */
final class VoteWebChromeClient extends WebChromeClient {
	final StockNetVoteHandler handler;

	VoteWebChromeClient(final StockNetVoteHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		// Any value below 100 shows the dialog again; a report of 100 dismisses it.
		if (newProgress < 100) {
			this.handler.vote.showProgressDialog();
		} else {
			this.handler.vote.dismissProgressDialog();
		}
	}
}
