package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * "否" on the risk-assessment notice before a market-price buy: the notice is not shown again
 * this session and the market buy (1-21-4-3) opens.
 */
final class OtherBuyRiskConfirmListener implements DialogInterface.OnClickListener {
	 private final StockOtherFunctionView functionView;

	 OtherBuyRiskConfirmListener(StockOtherFunctionView view) {
	    this.functionView = view;
	 }

	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 if (TradeConfigHelper.hasAccountInfo())
			 TradeConfigHelper.getAccountInfoMap().put("corp_valid_flag", "0");
		 Intent intent = new Intent();
		 intent.putExtra("trade_is_buy_key", true);
		 ActivityNavigator.openPageWithIntent(functionView.context, "1-21-4-3", intent);
	 }
}
