/*
 * Positive-button handler of the risk dialog shown for 1-21-4-1; it only opens page 1-21-4-27-1
 * with no extras and leaves corp_valid_flag untouched.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 风险测评确认框-“是”按钮监听类，打开风险测评页面
 */
final class RiskWarnNoListener implements DialogInterface.OnClickListener {

	final StockOtherFunctionActivity activity;

	RiskWarnNoListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int throwCause) {
		ActivityNavigator.openPage(activity, "1-21-4-27-1");
	}
}
