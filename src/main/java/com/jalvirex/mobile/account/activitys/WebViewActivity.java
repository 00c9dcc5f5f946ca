/*
 * Makes one WebView the whole content view and loads the url extra from the launching Intent.
 */
package com.jalvirex.mobile.account.activitys;

import android.os.Bundle;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.web.WebView;

/**
 * 在开户模块内打开一个网页, 地址由启动参数url给出.
 */
public class WebViewActivity extends BasicActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		// Back walks the page history first and leaves the activity only when there is no history
		// left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
