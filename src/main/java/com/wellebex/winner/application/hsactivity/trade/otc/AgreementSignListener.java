/*
 * Handles the agreement dialog's sign button. On a positive click while agreementCheckEnabled is
 * set, it sends a client-rights change carrying the configured etc_agreement_right_tag, and the
 * flow's SignMessageHandler receives the response.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

final class AgreementSignListener implements DialogInterface.OnClickListener {
	final OtcContractSigner flow;

	AgreementSignListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Negative clicks, and clicks after the flag has been cleared, are ignored.
		if (which == DialogInterface.BUTTON_POSITIVE && OtcContractSigner.agreementCheckEnabled) {
			ClientRightsResponse packet = new ClientRightsResponse();
			packet.setClientRights(WinnerApplication.getInstance().getConfigStore()
					.getConfig("etc_agreement_right_tag"));
			TradeRequests.modifyClientRights(packet,	this.flow.callback);
		}
	}
}
