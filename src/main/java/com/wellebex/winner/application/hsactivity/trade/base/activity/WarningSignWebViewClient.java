package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the agreement page's links inside the agreement dialog's web view.
 */
final class WarningSignWebViewClient extends WebViewClient {
	final BuyEntrustActivity activity;

	WarningSignWebViewClient(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
