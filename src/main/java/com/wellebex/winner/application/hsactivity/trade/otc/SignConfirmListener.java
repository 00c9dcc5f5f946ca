/*
 * Handles the contract dialog's agree button. It either finishes at once or asks the server to
 * sign the contract, and SignMessageHandler handles the result.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class SignConfirmListener implements DialogInterface.OnClickListener {
	final OtcContractSigner flow;

	SignConfirmListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// With status "2" and a signature already found, no new signing request is sent; the
			// dialog closes and the flow completes.
			if (this.flow.signStatus.equals("2") && this.flow.signed) {
				this.flow.contractDialog.dismiss();
				this.flow.activity.showToast("签署成功！");

				this.flow.listener.onSignComplete();

			} else {

				TradeRequests.signElecContract(this.flow.contractId,
						this.flow.signType, "a", this.flow.callback);
			}
		}
	}
}
