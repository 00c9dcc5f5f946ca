/*
 * Opens the risk-test page by its menu code when the user answers yes; unlike the negative
 * listeners, it changes no account flag.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 风险测评提示框“是”：打开风险测评页面
 */
final class RiskTestPositiveListener implements DialogInterface.OnClickListener {

	final StockTradeActivity activity;

	RiskTestPositiveListener(StockTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActivityNavigator.openPage(activity, "1-21-4-27-1");
	}
}
