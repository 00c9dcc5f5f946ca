/*
 * WebViewClient for WinnerWebView. It hides a showing progress dialog when a page finishes and
 * sends load errors to the view's error page. It cancels any load that hits an SSL error and
 * decides what each clicked link does. The context must be an Activity, because the dialog
 * handling and the back-location branch cast it to one.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

@SuppressLint("NewApi")
public final class WinnerWebViewClient extends WebViewClient {

	private Context context;
	private WinnerWebView winnerWebView;

	public WinnerWebViewClient(Context context, WinnerWebView winnerWebView) {
		this.context = context;
		this.winnerWebView = winnerWebView;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The two type checks are independent; when both match, the second dismisses only if its
		// dialog still reports showing.
		if (((Activity) context) instanceof HsMainActivity) {
			if (((HsMainActivity) context).isProgressShowing()) {
				((HsMainActivity) context).dismissProgressDialog();
			}
		}
		if (((Activity) context) instanceof AbstractActivity) {
			if (((AbstractActivity) context).isProgressDialogShowing()) {
				((AbstractActivity) context).dismissProgressDialog();
			}
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		winnerWebView.loadPage("winner_web_error");
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// cancel() stops the load instead of continuing past the certificate error.
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null) {
			// A null URL is left to the default WebViewClient decision.
			return super.shouldOverrideUrlLoading(null, (String) null);
		} else if (url.equals("http://hs.app.backlocation.com/")) {
			((Activity) context).finish();
			return true;
		} else if (url.startsWith("android://")) {
			// android:// links are consumed without further action
		} else {
			// Any other link is not loaded in place; it opens the page registered as 1-18-5, with
			// the clicked address carried as the url extra.
			Intent intent = new Intent();
			intent.putExtra("url", url);
			ActivityNavigator.openPageWithIntent(context, "1-18-5",intent);
			return true;
		}
		return true;
	}

}
