package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

/**
 * OK on the delisting or risk-warning notice: the entrust that checkAndConfirm held back is sent.
 */
final class SendRequestListener implements DialogInterface.OnClickListener {
	SendRequestListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TradeRequests.sendBusinessDefaultD(page.request, page.responseListener);
	}

	final AbstractTradeStockEntrustPage page;
}
