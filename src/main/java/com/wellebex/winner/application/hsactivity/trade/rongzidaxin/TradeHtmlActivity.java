/*
 * Shows a web page in a WebView: the URL and an optional title come from the key_url and
 * activity_title_key Intent extras, with JavaScript and built-in zoom controls turned on.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * Html页面.
 */
public class TradeHtmlActivity extends TradeAbstractActivity {

    private WebView webView;

    /**
     * Null keeps the superclass title; filled from the Intent in onWellebexCreate.
     */
    private String customTitle = null;

    @Override
    public CharSequence getCustomeTitle() {
        return customTitle == null ? super.getCustomeTitle() : customTitle;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.html_activity);
        webView = (WebView) findViewById(R.id.winner_webview);

        // Page events go to TradeHtmlWebViewClient, which receives this activity.
        webView.setWebViewClient(new TradeHtmlWebViewClient(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        webSetting.setBuiltInZoomControls(true);


        Intent intent = getIntent();
        String url = intent.getStringExtra("key_url");

        customTitle = getIntent().getStringExtra("activity_title_key");

        // A missing key_url falls back to a fixed default page.
        if (null == url) {
            url = "http://www.baidu.com";
        }
        // The progress dialog is shown before the load starts.
        showProgressDialog();
        webView.loadUrl(url);
    }

}
