package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Leaving the contract code field tells the page the code changed, so it queries the contract.
 */
final class ReturnCodeFocusListener implements View.OnFocusChangeListener {
	final LoanAheadReturnEntrustView view;

	ReturnCodeFocusListener(LoanAheadReturnEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			view.setPanelMode(EntrustAction.CODE_CHANGED);
		}
	}
}
