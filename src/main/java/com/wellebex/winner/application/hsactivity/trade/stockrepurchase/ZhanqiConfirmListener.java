/*
 * Handles the dialog shown after an extension is submitted. The button index is ignored, so any
 * button makes the page query its extension date again.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.DialogInterface;

final class ZhanqiConfirmListener implements DialogInterface.OnClickListener {
	final RepurchaseZhanqiEntrustPage activity;
	ZhanqiConfirmListener(final RepurchaseZhanqiEntrustPage page) {
		this.activity = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int btn) {
		activity.queryZhanqiDate();
	}
}
