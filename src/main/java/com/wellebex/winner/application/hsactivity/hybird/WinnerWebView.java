/*
 * Reusable vertical container that inflates a WebView and an error panel, wires them to
 * WinnerWebViewClient and TitleChromeClient, and turns on JavaScript and DOM storage. loadPage is
 * the way in for navigation. The string winner_web_error shows the bundled 404 page and the error
 * panel, while any other URL hides the panel, records the URL in url and loads it.
 * WinnerWebViewClient calls loadPage with that string on load errors, and tapping the panel posts
 * a ReloadRunnable that loads the recorded URL again.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * @description:公用WebView控件
 */

public class WinnerWebView extends LinearLayout {

    private WebView webView;
    private Context context;
    private LinearLayout errorInfoView;
    private WinnerWebViewClient webViewClient;
    private TitleChromeClient chromeClient;
    private ArrayList<Pattern> urlPatterns = new ArrayList<Pattern>();
    private HashMap<String, Boolean> pageLoadFlags = new HashMap<String, Boolean>();



    public WinnerWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Shared by all three constructors; each sets context first, because the inflater below is
     * built from that field.
     */
    private void initView() {
        //设置view属性
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        //设置orientation
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and then added, so its root becomes this
        // LinearLayout's child and fills it through the params set above.
        View view = inflater.inflate(R.layout.winner_webview_layout, null);
        addView(view);

        webView = ((WebView) view.findViewById(R.id.winner_webview));

        errorInfoView = (LinearLayout) view.findViewById(R.id.error_info);
        errorInfoView.setOnClickListener(new RetryClickListener(this));

        webViewClient = new WinnerWebViewClient(context, this);
        chromeClient = new TitleChromeClient();

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    public final void setDownloadListener(DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
    }

    /**
     * In this method we bind java client to javascript
     */
    public final void addJavascriptInterface(Object obj, String interfaceName) {
        webView.addJavascriptInterface(obj, interfaceName);
    }

    public final void loadPage(String url) {
        // This is a marker value, not a real address; url is left untouched in this branch, so a
        // retry reloads the last real page rather than the error page.
        if (url.equals("winner_web_error")) {
            webView.loadUrl("file:///android_asset/web_error/404x.html");
            errorInfoView.setVisibility(LinearLayout.VISIBLE);
            webView.setVisibility(LinearLayout.GONE);
        } else {
            // A normal load after an error restores the WebView and hides the panel; the checks
            // skip the calls when the views are already in place.
            if (errorInfoView.getVisibility() == LinearLayout.VISIBLE) {
                errorInfoView.setVisibility(LinearLayout.GONE);
            }
            if (webView.getVisibility() == LinearLayout.GONE) {
                webView.setVisibility(LinearLayout.VISIBLE);
            }
            this.url = url;
            webView.loadUrl(this.url);
        }
    }

    /**
     * Holds the last URL passed to loadPage other than the error marker; it is package-private so
     * ReloadRunnable can read it, and it stays null until the first load.
     */
    String url;
}
