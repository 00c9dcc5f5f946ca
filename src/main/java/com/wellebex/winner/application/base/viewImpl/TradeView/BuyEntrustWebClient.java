/*
 * WebViewClient that loads each clicked link into the same WebView through loadUrl and returns
 * false; the BuyEntrustView it holds is not read.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * web页面点击链接
 */
final class BuyEntrustWebClient extends WebViewClient {
	
	final BuyEntrustView buyEntrustView;

	BuyEntrustWebClient(BuyEntrustView buyEntrustView) {
		super();
		this.buyEntrustView = buyEntrustView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}
}
