/*
 * Runnable that rewrites the stock info panel's daily-limit and limit-down texts from the view's
 * stored close price and total volume, each divided by the view's level and formatted for the
 * position's product.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.winner.client.StockPosition;

final class ColligateHkInfoTask implements Runnable {
	 final ColligateHKStockInfoView view;
	 final StockPosition stock;

	 ColligateHkInfoTask(final ColligateHKStockInfoView view,  final StockPosition stock) {
		 super();
		 this.view = view;
		 this.stock = stock;
	 }

	 @Override
	 public final void run() {
		 this.view.dailyLimitView.setText(PriceTableMessage.getFormat(this.stock.getProduct()).format(this.view.closePrice / this.view.level));
		 this.view.limitDownView.setText(PriceTableMessage.getFormat(this.stock.getProduct()).format(this.view.totalVolume / this.view.level));
	 }
}
