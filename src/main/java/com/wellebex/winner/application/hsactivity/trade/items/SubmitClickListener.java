package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * Picks one of the candidate codes offered in the form's code dialog and asks for that stock.
 */
final class SubmitClickListener implements DialogInterface.OnClickListener {
	final TradeNormalEntrustView view;

	SubmitClickListener(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (view.codeCandidates != null && which >= 0 && which < view.codeCandidates.length) {
			view.pendingQuery = true;
			view.setCode(view.codeCandidates[which]);
		}
	}
}
