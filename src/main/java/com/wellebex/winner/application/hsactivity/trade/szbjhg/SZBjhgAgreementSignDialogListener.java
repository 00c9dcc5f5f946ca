/*
 * When its dialog button is clicked, builds a reserve-balance request from the stock account
 * currently selected on the business's entrust page. It sends the request with the business's
 * handler, so the business's own event handling receives the reply. The button index is not read,
 * so every button does the same thing.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

import com.wellebex.trade.request3.ReserveBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

final class SZBjhgAgreementSignDialogListener implements
		DialogInterface.OnClickListener {
	final SZBjhgAgreementSignBusiness	business;

	SZBjhgAgreementSignDialogListener(SZBjhgAgreementSignBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ReserveBalanceRequest request = new ReserveBalanceRequest();
		// Agreement type 702 is the only field that differs from
		// SZBjhgAutomaticSignDialogListener, which sends 701.
		request.setActionIn("2");
		request.setAgreementType("702");
		request.setExchangeType("2");
		request.setStockAccount(business.getEntrustPage().getSelectedValue(FieldName.stockaccount));
		TradeRequests.sendBusinessDefaultD(request, business.getHandler());
	}
	
}
