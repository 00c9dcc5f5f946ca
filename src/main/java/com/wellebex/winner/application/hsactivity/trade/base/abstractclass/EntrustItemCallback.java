package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustViewListener;

final class EntrustItemCallback implements EntrustViewListener {
	final WinnerTradeEntrustPage page;

	EntrustItemCallback(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onItemSelected(int index) {
		// The selected index is passed to the page as is.
		page.onEntrustItemSelected(index);
	}
}
