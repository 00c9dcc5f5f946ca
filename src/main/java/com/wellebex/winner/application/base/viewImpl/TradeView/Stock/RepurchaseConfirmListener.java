/*
 * Callback for the repurchase protocol flow that acts only on the skip-confirm outcomes. When the
 * service is not yet open, it opens the page for the stored menu code with the title extra. When
 * the service is already open, it shows a short toast instead, and onOpened does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

/**
 * Only onUnopenedSkipConfirm navigates, and "url" holds a menu code. view.context must be an
 * HsMainActivity, or the cast throws.
 */
final class RepurchaseConfirmListener implements ProtocolCallback {

	private final RepurchaseView view;
	private final String title;
	private final String url;

	RepurchaseConfirmListener(RepurchaseView repurchaseView, String titleText, String menuCode) {
		this.view = repurchaseView;
		this.title = titleText;
		this.url = menuCode;
	}

	@Override
	public final void onOpened() {
	}

	@Override
	public final void onUnopenedSkipConfirm() {
		Intent intent = new Intent();
		intent.putExtra("title", this.title);
		ActivityNavigator.openPageWithIntent((HsMainActivity) view.context, this.url, intent);
	}

	@Override
	public final void onOpenedSkipConfirm() {
		// The toast tells the user that the service is already open.
		StringUtils.showToast(view.context, "已开通。");
	}
}
