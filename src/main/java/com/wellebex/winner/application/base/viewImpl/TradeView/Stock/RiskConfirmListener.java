/*
 * Dialog button listener that goes on into the buy page, menu "1-21-4-1", with the buy flag set.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

final class RiskConfirmListener implements DialogInterface.OnClickListener {
	 private final StockOtherFunctionView functionView;
	 
	 RiskConfirmListener(StockOtherFunctionView view) {
	    this.functionView = view;
	 }
	 
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 // When account info is held, its corp_valid_flag is set to "0" before the buy page opens,
		 // so later reads of that map see the new value.
		 if (TradeConfigHelper.hasAccountInfo())
			 TradeConfigHelper.getAccountInfoMap().put("corp_valid_flag", "0");
		 Intent intent = new Intent();
		 intent.putExtra("trade_is_buy_key", true);
		 ActivityNavigator.openPageWithIntent(functionView.context, "1-21-4-1", intent);
	 }
}
