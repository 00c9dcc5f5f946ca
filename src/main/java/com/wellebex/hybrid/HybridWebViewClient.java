/*
 * Passes WebView events to the HybridView host: links go to its plugins for takeover, and page
 * start, page finish and load errors reach them through postMessage. When the host is some other
 * Hybrid, links load normally and no plugin is told.
 */
package com.wellebex.hybrid;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.LOG;

/**
 * Tells the plugins of page starts and ends ("onPageStarted", "onPageFinished") and lets them take
 * over links.
 */
public class HybridWebViewClient extends WebViewClient {

	private static final String TAG = "HybridWebViewClient";

	protected final Hybrid hybrid;
	protected final HybridWebView webView;

	public HybridWebViewClient(Hybrid hybrid, HybridWebView webView) {
		this.hybrid = hybrid;
		this.webView = webView;
	}

	private HybridView hybridView() {
		// Null for any other Hybrid, which makes each callback below skip the plugins.
		return hybrid instanceof HybridView ? (HybridView) hybrid : null;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		HybridView hybridView = hybridView();
		return hybridView != null && hybridView.onOverrideUrlLoading(url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		HybridView hybridView = hybridView();
		if (hybridView != null) {
			hybridView.postMessage("onPageStarted", url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		HybridView hybridView = hybridView();
		if (hybridView != null) {
			// The load timeout is cancelled before plugins hear of the finished page.
			hybridView.pageFinished();
			hybridView.postMessage("onPageFinished", url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Logged whether or not a HybridView hosts the page; plugins receive only the description.
		LOG.e(TAG, "error " + errorCode + " " + description + " at " + failingUrl);
		HybridView hybridView = hybridView();
		if (hybridView != null) {
			hybridView.postMessage("onReceivedError", description);
		}
	}
}
