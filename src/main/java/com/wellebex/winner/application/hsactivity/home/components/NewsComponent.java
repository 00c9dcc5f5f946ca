/*
 * Extends FunctionButtonsComponent with a web view. createView runs the parent class's createView
 * first, then inflates a web view into the same parent. On every resume, a URL for the INFO_URL
 * config key is built with no stock and the page is loaded again. loadData and onDestroy do
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

public final class NewsComponent extends FunctionButtonsComponent {

    public NewsComponent(Activity activity, Handler handler) {
        super(activity, handler);
        this.hostActivity = activity;
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void createView(ViewGroup parent) {
        super.createView(parent);
        // Inflated with the parent as root, so the returned view is that parent, which is cast
        // here to LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater
                .from(this.hostActivity).inflate(R.layout.news_layout_widget,
                        parent);
        this.webView = (WinnerWebView) view.findViewById(R.id.winner_webview);
    }

    @Override
    public final void onResume() {
        // The URL is built and loaded again on every resume, so the page reloads each time the
        // screen returns.
        String url = StringUtils.buildUrl(this.hostActivity,
                ConfigKeys.INFO_URL, (StockPosition) null);
        this.webView.loadPage(url);
    }

    @Override
    public final void onDestroy() {
    }

    private WinnerWebView webView;
    private Activity hostActivity;

}
