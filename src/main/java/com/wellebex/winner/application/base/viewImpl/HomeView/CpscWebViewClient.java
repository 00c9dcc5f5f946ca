/*
 * Decides where each link from the home WebView opens. Links on the configured home host stay in
 * the WebView, and any other non-null link goes to the system as an ACTION_VIEW intent.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.base.WinnerApplication;

final class CpscWebViewClient extends WebViewClient {
	final CpscHomeView view;

	CpscWebViewClient(CpscHomeView view) {
		super();
		this.view = view;
	}

	@Override
	public void onPageFinished(WebView webview, String url) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		if (isHomeOrigin(url)) {
			webview.loadUrl(url);
		} else if (url != null) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				view.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
		}
		// Returning true in every case stops the WebView from loading the link itself. A same-host
		// link is loaded explicitly above, and a link that no app can open is dropped.
		return true;
	}

	private static boolean isHomeOrigin(String url) {
		String home = WinnerApplication.getInstance().getConfigStore()
				.getString("web_url_home");
		if (url == null || home == null) {
			return false;
		}
		Uri target = Uri.parse(url);
		Uri base = Uri.parse(home);
		String scheme = target.getScheme();
		String baseScheme = base.getScheme();
		if (scheme == null || baseScheme == null) {
			return false;
		}
		// An https link counts as the same scheme as an http or https home, so a page may move up
		// to https on one host; other schemes must match exactly.
		boolean web = "https".equalsIgnoreCase(scheme) && isWebScheme(baseScheme);
		if (!web && !scheme.equalsIgnoreCase(baseScheme)) {
			return false;
		}
		String host = target.getHost();
		String baseHost = base.getHost();
		return host == null ? baseHost == null : host.equalsIgnoreCase(baseHost);
	}

	private static boolean isWebScheme(String scheme) {
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

}
