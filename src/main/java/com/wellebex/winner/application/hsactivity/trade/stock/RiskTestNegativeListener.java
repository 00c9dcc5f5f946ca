package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 风险测评提示框“否”：跳过测评，以买入方式打开 1-21-4-1
 */
final class RiskTestNegativeListener implements DialogInterface.OnClickListener {

	final StockTradeActivity activity;

	RiskTestNegativeListener(StockTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The "not yet tested" flag is cleared so the prompt is not shown again for this session.
		if (TradeConfigHelper.hasAccountInfo()) {
			TradeConfigHelper.getAccountInfoMap().put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityNavigator.openPageWithIntent(activity, "1-21-4-1", intent);
	}
}
