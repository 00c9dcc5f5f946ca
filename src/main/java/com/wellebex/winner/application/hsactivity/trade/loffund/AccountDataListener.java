/*
 * Keeps no state and filters nothing, so every text the form hands over, even an empty or partial
 * code, reaches the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * 代码输入的监听，每次修改都交给onStockCodeChanged
*/
final class AccountDataListener implements ValidationListener {

	final LofFundBaseActivity activity;

	AccountDataListener(LofFundBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValidate(CharSequence s) {
		// Any length or format check on the code is left to onStockCodeChanged.
		activity.onStockCodeChanged(s);
	}
}
