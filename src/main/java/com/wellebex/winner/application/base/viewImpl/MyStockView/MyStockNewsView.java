/*
 * Shows the watchlist news page in an embedded web view. The constructor inflates the layout and
 * finds the web view. Each resume builds the page URL from a config key with no stock position and
 * loads it again.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.crash.StringUtils;

/**
 * 自选股—— 最新动态
 */
public class MyStockNewsView extends BasePage
{

    private WinnerWebView webView;

    public MyStockNewsView(Context context, String windowId, Bundle bundle)
    {
        super(context, windowId, bundle);
        initViews();
    }

    @SuppressLint("InflateParams")
    @Override
    protected final void initViews()
    {
        // Runs from the constructor, before onResume, which reads webView.
        contentView = (LinearLayout) inflater.inflate(R.layout.my_stock_news, null);
        webView = (WinnerWebView) findView(R.id.my_stock_webview);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // 最新动态
        String url = StringUtils.buildUrl(context, ConfigKeys.MY_STOCK_NEWS, (StockPosition) null);
        // Rebuilt and reloaded on every resume, so the page is fetched again each time the page
        // returns.
        webView.loadPage(url);
        
    }

}
