/*
 * Posted to the trade-detail layout. It builds a fresh TickDetailAdapter from the given trade
 * records and stock, replaces whatever adapter the list had, then marks the layout as loaded.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.winner.client.StockPosition;

final class ChengjiaomingxiSetAdapterRunnable implements Runnable {

	final ChengjiaomingxiLayout layout;
	final StockPosition stockModel;
	final TradeDetail tickData;

	ChengjiaomingxiSetAdapterRunnable(ChengjiaomingxiLayout mingxiLayout, TradeDetail tradeDetail, StockPosition stockPosition) {
		this.layout = mingxiLayout;
		this.tickData = tradeDetail;
		this.stockModel = stockPosition;
	}

	public final void run() {
		TickDetailAdapter ada = new TickDetailAdapter(this.layout
				.getContext());
		ada.setTickData(this.tickData, this.stockModel);
		this.layout.listView.setAdapter(ada);
		ChengjiaomingxiLayout.markLoaded(this.layout);
	}
}
