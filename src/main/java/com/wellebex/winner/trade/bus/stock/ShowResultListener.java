/*
 * Dialog button handler bound to one request packet. The first click dismisses the dialog and
 * passes that packet to the page's checkAndConfirm, and the done flag set in the constructor turns
 * later clicks into no-ops.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.trade.packet.RecordPacket;

final class ShowResultListener implements DialogInterface.OnClickListener {
	ShowResultListener(AbstractTradeStockEntrustPage page,
			RecordPacket request) {
		this.page = page;
		this.request = request;
		done = false;
	}

	private boolean done;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (done) {
			return;
		}
		done = true;
		dialog.dismiss();
		page.checkAndConfirm(request);
	}

	final AbstractTradeStockEntrustPage page;
	final RecordPacket request;
}
