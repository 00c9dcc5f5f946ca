/*
 * Handles a click on the BuCang entrust page. It reads the market value and exchange type from the
 * page's main view and starts RepurchaseBucangAddActivity for a result, after emptying the shared
 * applyAmounts map.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;

final class BuCangEntrustClickListener implements View.OnClickListener {
	final RepurchaseBuCangEntrustPage activity;
	BuCangEntrustClickListener(final RepurchaseBuCangEntrustPage page) {
		this.activity = page;
	}

	@Override
	public final void onClick(View v) {
			// Clicks before the page has built its main view are ignored. The cast below expects a
			// RepurchaseBuchangView.
			if (activity.mainView == null)
				return;
			RepurchaseBuchangView view = (RepurchaseBuchangView) activity.mainView;
			// initLayout() supplies both values. When it returns null, the click does nothing.
			if (view.initLayout() != null) {
				// applyAmounts is a static map that the add screens' amount listeners replace.
				// Clearing it here drops amounts left from an earlier launch.
				if (RepurchaseNormalEntrustPage.applyAmounts != null) {
					RepurchaseNormalEntrustPage.applyAmounts.clear();
				}
				Intent intent = new Intent();
				intent.putExtra("shizhi", view.initLayout().getMarketValue());
				intent.putExtra("exchange_type", view.initLayout().getExchangeType());
				intent.setClass(activity, RepurchaseBucangAddActivity.class);
				activity.startActivityForResult(intent, 300);
			}
	}
}
