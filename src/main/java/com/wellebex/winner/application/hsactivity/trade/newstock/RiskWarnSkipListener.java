/*
 * Negative-button handler of the risk dialog shown for 1-21-4-3: it sets corp_valid_flag to "0"
 * and opens 1-21-4-3 with trade_is_buy_key set to true. The presence check uses
 * TradeConfigHelper.hasAccountInfo, while the write goes to the current account's client info map
 * from the account store.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 风险测评-跳过按钮监听类
 */
final class RiskWarnSkipListener implements DialogInterface.OnClickListener {

	final StockOtherFunctionActivity activity;

	RiskWarnSkipListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int throwCause) {
		if (TradeConfigHelper.hasAccountInfo()) {
			WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityNavigator.openPageWithIntent(activity, "1-21-4-3", intent);
	}
}
