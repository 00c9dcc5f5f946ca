/*
 * WebView client whose shouldOverrideUrlLoading calls loadUrl on the given view with the URL and
 * then returns false.
 */
package com.wellebex.winner.trade.bus.stock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebClient extends WebViewClient {
	PageWebClient(AbstractTradeStockEntrustPage page) {
		super();
		this.page = page;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}

	final AbstractTradeStockEntrustPage page;
}
