/*
 * On dialog confirm, sends an open-account request with action type "1" for the fund_company of
 * the selected companyData row, with the reply going to the activity's responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.biz.trade.fund.OpenAccountRequest;
import com.wellebex.winner.connection.TradeRequests;

final class OpenAccountConfirmListener implements DialogInterface.OnClickListener {

	final OpenAccountClickListener parent;

	OpenAccountConfirmListener(final OpenAccountClickListener clickListener) {
		parent = clickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		OpenAccountRequest openAccountRequest = new OpenAccountRequest();
		openAccountRequest.setActionType("1");
		// This reads the row that the click listener selected with setIndex before showing the
		// dialog.
		openAccountRequest
				.setFundCompany(parent.activity.companyData.getString("fund_company"));
		TradeRequests.sendFiRequest(openAccountRequest, parent.activity.responseListener);
	}

}
