/*
 * Passes the user's acceptance of confirmRisk's warning on to the SignCallback as onRiskConfirmed,
 * whichever button triggered it.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

final class RiskConfirmListener implements DialogInterface.OnClickListener {
	final OtcContractSigner flow;

	RiskConfirmListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		flow.listener.onRiskConfirmed();
	}
}
