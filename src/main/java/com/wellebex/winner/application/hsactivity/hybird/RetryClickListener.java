/*
 * Handles taps on WinnerWebView's error panel by posting a ReloadRunnable to the view's queue, so
 * the reload runs on the UI thread after the click returns.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final WinnerWebView winnerWebView;

    RetryClickListener(WinnerWebView webView) {
        this.winnerWebView = webView;
    }

    @Override
    public final void onClick(View clicked) {
        WinnerWebView view = winnerWebView;
        view.post(new ReloadRunnable(view));
    }
}
