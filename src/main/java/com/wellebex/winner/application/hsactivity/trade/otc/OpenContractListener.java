/*
 * Answers the positive button of the risk-assessment prompt by opening page "1-21-4-27-1" for a
 * result, with etc_contract set to 1 in the intent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;

final class OpenContractListener implements DialogInterface.OnClickListener {
	final OtcContractSigner flow;

	OpenContractListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("etc_contract", 1);
		ActivityNavigator.openPageForResult(flow.activity, "1-21-4-27-1",
				intent);
	}
}
