package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page and closes the progress dialog once a page has loaded.
 */
final class TradeHtmlWebViewClient extends WebViewClient {
    final TradeHtmlActivity activity;

    TradeHtmlWebViewClient(TradeHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.dismissProgressDialog();
    }
}
