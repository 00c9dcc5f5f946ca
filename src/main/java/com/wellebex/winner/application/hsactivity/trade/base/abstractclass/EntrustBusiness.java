package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;

/**
 * Base for the business plugins of an entrust page; the page is the one that built the plugin.
 */
public abstract class EntrustBusiness extends TradePageDelegate implements EntrustBusinessCallback {

	public EntrustBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}

	public WinnerTradeEntrustPage getEntrustPage() {
		return (WinnerTradeEntrustPage) getPage();
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}
}
