/*
 * When its dialog button is clicked, builds a reserve-balance request with agreement type 701 and
 * the stock account selected on the entrust page. It sends the request through the automatic-sign
 * business's handler, which receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

import com.wellebex.trade.request3.ReserveBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

final class SZBjhgAutomaticSignDialogListener implements
		DialogInterface.OnClickListener {
	final SZBjhgAutomaticSignBusiness business;

	SZBjhgAutomaticSignDialogListener(SZBjhgAutomaticSignBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ReserveBalanceRequest request = new ReserveBalanceRequest();
		request.setActionIn("2");
		// This agreement type is the only field that differs from
		// SZBjhgAgreementSignDialogListener, which sends 702.
		request.setAgreementType("701");
		request.setExchangeType("2");
		request.setStockAccount(business.getEntrustPage().getSelectedValue(FieldName.stockaccount));
		TradeRequests.sendBusinessDefaultD(request, business.getHandler());
	}
}
