/*
 * Shows the home page as a WebView that loads the URL stored under web_url_home, with JavaScript
 * on, a JsFunction bridge and caching off. CpscWebViewClient decides where each link opens, and a
 * posted CpscInitTask runs the notice check once construction is done. The back key walks the
 * WebView history. When there is no history, no URL, or a last path segment of index, it clears
 * cookies and shows the application's exit dialog instead.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;

public class CpscHomeView extends BasePage {
	private WebView webView;

	public CpscHomeView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);

		initViews();
	}

	@Override
	protected final void initViews() {
		((Activity) context).requestWindowFeature(1);
		contentView = (LinearLayout) inflater.inflate(
				R.layout.cpsc_home_activity,null);
		
		webView = (WebView) findView(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CpscWebViewClient(this));

		// 注册js调用接口，js中以 cpschome.方法名 的方式调用
		webView.addJavascriptInterface(new JsFunction(context), "cpschome");
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		String url = WinnerApplication.getInstance().getConfigStore()
				.getString("web_url_home");
		webView.loadUrl(url);
		// 公告初始化
		Handler handler = new Handler();
		// A Handler made here posts to this thread's looper, so the notice task runs only after
		// the constructor and the current message have finished.
		handler.post(new CpscInitTask(this));
	}
	
	@Override
	public final boolean onKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// 判断是否到达首页
			String url = webView.getUrl();
			if (webView.canGoBack() != true || url == null
					|| url.substring(url.lastIndexOf('/') + 1, url.length())
							.equals("index")) {
				
				// clear all cookies when exit
				CookieSyncManager.createInstance(context);
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.removeAllCookie();
				CookieSyncManager.getInstance().sync();
				
				WinnerApplication.getInstance().showExitDialog((Activity) context);
				return false;
			}

			webView.goBack();
			return true;
		}

		return false;
	}
}
