/*
 * Shows the notice popup only after its page finishes loading without error. A load error sets a
 * flag that blocks display for this client's lifetime. The owner's shown flag stops the popup from
 * reappearing on later loads, and it is centred over the window of the activity's title view.
 */
package com.wellebex.winner.application.base;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.stockwinner.hazq.R;

public final class NoticeWebViewClient extends WebViewClient {
	final HomeNoticeManager owner;
	private boolean failed;

	public NoticeWebViewClient(HomeNoticeManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!failed) {
			if (owner.popupWindow != null && !owner.popupWindow.isShowing() && !owner.shown) {
				owner.popupWindow.showAtLocation((View) owner.activity.findViewById(R.id.title), Gravity.CENTER, 0, 0);
				owner.shown = true;
			}
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		this.failed = true;
	}
}
