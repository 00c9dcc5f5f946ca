/*
 * Negative-button handler of the risk dialog shown for 1-21-4-1. When the account info map is
 * present, it sets corp_valid_flag there to "0". It then opens page 1-21-4-1 with trade_is_buy_key
 * set to true.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 风险测评确认框-“否”按钮监听类，跳过测评继续买入
 */
final class RiskWarnAcceptListener implements DialogInterface.OnClickListener {

	final StockOtherFunctionActivity activity;

	RiskWarnAcceptListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int throwCause) {
		if (TradeConfigHelper.hasAccountInfo()) {
			TradeConfigHelper.getAccountInfoMap().put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityNavigator.openPageWithIntent(activity, "1-21-4-1", intent);
	}
}
