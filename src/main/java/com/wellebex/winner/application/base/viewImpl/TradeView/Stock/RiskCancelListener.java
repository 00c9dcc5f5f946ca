/*
 * Dialog button listener that opens the page for menu code "1-21-4-27-1" from the function view's
 * context, whatever the value of which.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

final class RiskCancelListener  implements DialogInterface.OnClickListener {
	 private final StockOtherFunctionView functionView;
	 
	 RiskCancelListener(StockOtherFunctionView view) {
	    this.functionView = view;
	 }
	 
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 ActivityNavigator.openPage(functionView.context, "1-21-4-27-1");
	 }
}
