/*
 * Hosts the business pages in a WebView that loads the local index page with the requested type.
 * The latest created instance is kept in a static field, so other screens can reach it through
 * getInstance and run script on the page with callJSFunc. The field is cleared when that instance
 * is destroyed.
 */
package com.torvora.app.sjkh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 手机业务办理的网页容器. 启动参数: type (0 掌上营业厅, 1 快易贷, 2 金融超市, 3 投资组合),
 * username, password. 页面为 www/sjkh/index.html?type=N; 各个业务界面通过 getInstance().callJSFunc
 * 把结果交回页面.
 */
public class MainActivity extends Activity {

	private static MainActivity instance = null;

	private WebView webView;

	/**
	 * 当前的业务容器
	 */
	public static MainActivity getInstance() {
		return instance;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		int type = getIntent().getIntExtra("type", 0);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		// The type extra defaults to 0 when absent and reaches the page as the query string.
		webView.loadUrl("file:///android_asset/www/sjkh/index.html?type=" + type);
	}

	/**
	 * 在页面中执行一段脚本
	 */
	public void callJSFunc(final String statement) {
		// loadUrl must run on the UI thread, so the call is posted there and callJSFunc can be
		// used from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:" + statement);
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// If an older instance is destroyed after a newer one was created, the newer reference
		// stays in place.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
