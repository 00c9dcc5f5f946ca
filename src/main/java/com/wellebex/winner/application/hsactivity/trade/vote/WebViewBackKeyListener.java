/*
 * Makes the back key walk the vote WebView's history: on a back key-down while the view can go
 * back, it goes back and consumes the event; otherwise it returns false, leaving the event
 * unconsumed.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.KeyEvent;
import android.view.View;

final class WebViewBackKeyListener implements View.OnKeyListener {
	final StockNetVoteHandler handler;

	WebViewBackKeyListener(final StockNetVoteHandler handler) {
    	this.handler = handler;
    }
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		boolean retValue = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.handler.vote.webView.canGoBack()) {
				this.handler.vote.webView.goBack();
				retValue = true;
			}
		}
		}
        return retValue;
    }
}
