/*
 * Drives the OTC signing steps of a WinnerTradeEntrustPage: when signing completes it asks the
 * page's otcSigner to confirm risk, and when risk is confirmed it submits the page.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.otc.SignCallback;

final class EntrustOtcCallback implements SignCallback {

	final WinnerTradeEntrustPage page;
	
	EntrustOtcCallback(WinnerTradeEntrustPage page) {
		this.page = page;
	}
	
	@Override
	public final void onSignComplete() {
		page.otcSigner.confirmRisk();
	}

	@Override
	public final void onRiskConfirmed() {
		page.submit();
	}
	
}
