/*
 * Shows one news detail page in a plain WebView. The title bar gets a back button that closes the
 * screen and a title taken from the news menu item. onWellebexCreate turns on JavaScript and zoom
 * and loads the intent's url extra. InfoDetailWebViewClient keeps clicked links inside this
 * WebView and hides the progress dialog once a page finishes.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.MenuItems;

/**
 * @description:新闻资讯详情界面
 */
public class InfoDetailActivity extends AbstractActivity {

    private WebView webView;

    private ImageButton backButton;

    @Override
    protected final void initTitleBar() {
        // Runs the base title bar setup before the left back button is looked up and given its
        // image and listener.
        super.initTitleBar();
        backButton = (ImageButton) findViewById(R.id.left_back_button);
        backButton.setImageResource(R.drawable.home_title_btn_back);
        backButton.setOnClickListener(new InfoDetailBackClickListener(this));
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(MenuItems.news.titleRes);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.info_detail_layout);
        webView = (WebView) findViewById(R.id.info_detail_hybrid);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        final InfoDetailWebViewClient infoDetailWebViewClient =
                new InfoDetailWebViewClient(this, (byte) 0);
        webView.setWebViewClient(infoDetailWebViewClient);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // With no url extra nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        // searchButton belongs to the base activity and may be absent, hence the null check; when
        // present it is hidden on this screen.
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
    }
}
