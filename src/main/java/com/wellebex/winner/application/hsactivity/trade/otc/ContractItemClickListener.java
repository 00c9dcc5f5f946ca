package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the contract text of the tapped row, whose tag is the "name|url" entry.
 */
final class ContractItemClickListener implements View.OnClickListener {
	final OtcContractSigner flow;

	ContractItemClickListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onClick(View v) {
		String[] item = v.getTag().toString().split("\\|");
		// An entry without a url part opens nothing.
		if (item.length < 2 || item[1].length() == 0) {
			return;
		}
		flow.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item[1])));
	}
}
