/*
 * Passes every validated code text unchanged to the activity's onCodeChanged; this listener does
 * no checking of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * ETF 代码输入变化时交给界面查询代码
 */
final class ShowListRunnable implements ValidationListener {

	final ETFPurchaseRedemptActivity activity;

	ShowListRunnable(ETFPurchaseRedemptActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void validate(CharSequence s) {
		activity.onCodeChanged(s);
	}
}
