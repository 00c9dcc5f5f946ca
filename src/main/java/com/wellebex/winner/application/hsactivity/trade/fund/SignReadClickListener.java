/*
 * Starts whatever app handles ACTION_VIEW for the address in the tapped view's tag, launched from
 * the signing activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 阅读：opens the contract whose address is the tapped view's tag.
 */
final class SignReadClickListener implements View.OnClickListener {

	final FundEtcContractSignActivity activity;

	SignReadClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Object url = view.getTag();
		// A view with no tag, or an empty one, is ignored, so no intent is built from an empty
		// address.
		if (url == null || url.toString().length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
		activity.startActivity(intent);
	}
}
