/*
 * Chrome client that copies each received page title into titleView, and skips that step while
 * titleView is null.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public final class TitleChromeClient extends WebChromeClient {
    private TextView titleView;

    public TitleChromeClient() {

    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
