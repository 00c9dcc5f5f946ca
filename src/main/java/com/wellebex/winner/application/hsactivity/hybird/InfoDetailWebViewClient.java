/*
 * WebView client for InfoDetailActivity that hides the activity's progress dialog when a page
 * finishes and opens every clicked link in the same WebView.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InfoDetailWebViewClient extends WebViewClient {
    final InfoDetailActivity activity;

    private InfoDetailWebViewClient(InfoDetailActivity activity) {
        this.activity = activity;
    }

    InfoDetailWebViewClient(InfoDetailActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loading the URL here keeps navigation inside this WebView instead
        // of handing it to the system.
        webView.loadUrl(url);
        return true;
    }
}
