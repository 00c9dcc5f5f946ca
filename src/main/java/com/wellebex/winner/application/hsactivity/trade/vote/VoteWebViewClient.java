/*
 * Handles link and page-end events for the vote WebView, sharing the vote screen's progress dialog
 * with VoteWebChromeClient.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the vote page inside the screen's WebView.
 */
final class VoteWebViewClient extends WebViewClient {
	final StockNetVoteHandler handler;

	VoteWebViewClient(final StockNetVoteHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// Loading the link in this same view and returning true keeps the system from handing it
		// to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		this.handler.vote.dismissProgressDialog();
	}
}
