package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Leaving the contract code field tells the page the code changed, so it queries the contract.
 */
final class ReferCodeFocusListener implements View.OnFocusChangeListener {
	final LoanReferEntrustView view;

	ReferCodeFocusListener(LoanReferEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			view.setPanelMode(EntrustAction.CODE_CHANGED);
		}
	}
}
