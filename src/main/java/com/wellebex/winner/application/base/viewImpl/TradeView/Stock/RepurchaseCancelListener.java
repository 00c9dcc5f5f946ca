/*
 * Callback for the repurchase protocol flow that keeps the view, title and menu code given at
 * construction and uses them to navigate when the protocol reports it is open.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Only onOpened opens the page, with the title as an extra; the other callbacks do nothing.
 */
final class RepurchaseCancelListener implements ProtocolCallback {
	private final RepurchaseView view;
	private final String title;
	private final String url;

	/**
	 * The third argument is a menu code, kept in the field named url and passed to
	 * openPageWithIntent as the page to open.
	 */
	RepurchaseCancelListener(RepurchaseView repurchaseView, String titleText, String menuCode) {
		this.view = repurchaseView;
		this.title = titleText;
		this.url = menuCode;
	}

	@Override
	public final void onOpened() {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		ActivityNavigator.openPageWithIntent(view.context, url, intent);
	}

	@Override
	public final void onUnopenedSkipConfirm() {
	}

	@Override
	public final void onOpenedSkipConfirm() {
	}
}
