/*
 * Handles the two submit buttons of a WinnerTradeEntrustPage. The main button first passes the
 * view to protectedView. Only when the entrust main view is valid does it go on, starting OTC
 * contract signing if checkEtcContract returns true and calling confirmSubmit otherwise. The extra
 * submit button just forwards EntrustAction.SUBMIT_EX to onEntrustViewAction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

final class EntrustButtonClickListener implements View.OnClickListener {
	final WinnerTradeEntrustPage page;
	
	EntrustButtonClickListener(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {

		switch (view.getId()) {

		case R.id.trade_submit:
			page.protectedView(view);
			if (page.getEntrustMainView().isValid()) {
				if (WinnerTradeEntrustPage.checkEtcContract(page)) {
					WinnerTradeEntrustPage.signOtcContract(page);
					
				} else {
					WinnerTradeEntrustPage.confirmSubmit(page);
				}
			}
			break;
		case R.id.trade_submit_ex:
			page.onEntrustViewAction(EntrustAction.SUBMIT_EX);
			break;
		default:
			break;
		}
	}

}
