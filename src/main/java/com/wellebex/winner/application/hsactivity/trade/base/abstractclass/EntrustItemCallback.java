package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustViewListener;

final class EntrustItemCallback implements EntrustViewListener {
	final WinnerTradeEntrustPage page;

	EntrustItemCallback(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onPanelModeChanged(int mode) {
		// The mode is passed to the page as is.
		page.onEntrustViewAction(mode);
	}
}
