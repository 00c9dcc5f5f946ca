package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InfoDetailWebViewClient extends WebViewClient {
    final InfoDetailActivity activity;

    private InfoDetailWebViewClient(InfoDetailActivity paramInfoDetailActivity) {
        this.activity = paramInfoDetailActivity;
    }

    InfoDetailWebViewClient(InfoDetailActivity paramInfoDetailActivity, byte unused) {
        this(paramInfoDetailActivity);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
        paramWebView.loadUrl(url);
        return true;
    }
}
