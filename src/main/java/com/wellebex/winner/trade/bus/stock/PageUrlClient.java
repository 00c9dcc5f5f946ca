/*
 * WebView client that loads each requested URL in the same WebView itself and returns false from
 * shouldOverrideUrlLoading.
 */
package com.wellebex.winner.trade.bus.stock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageUrlClient extends WebViewClient {
	PageUrlClient(AbstractTradeStockEntrustPage page) {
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
