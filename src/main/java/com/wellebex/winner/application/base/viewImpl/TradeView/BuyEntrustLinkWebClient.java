/*
 * WebViewClient that loads each clicked link into the same WebView by calling loadUrl itself and
 * then returns false; the stored BuyEntrustView is never read.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * web页面点击链接
 */
final class BuyEntrustLinkWebClient extends WebViewClient {
	
	final BuyEntrustView buyEntrustView;

	BuyEntrustLinkWebClient(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}
}
