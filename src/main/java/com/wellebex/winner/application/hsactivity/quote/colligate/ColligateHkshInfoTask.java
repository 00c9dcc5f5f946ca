/*
 * Runnable that fills the stock info panel from a QuoteView and then redraws. It writes seven
 * values with two fixed decimals, and the two limit texts from the view's stored close and high
 * prices divided by its level.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.client.StockPosition;

final class ColligateHkshInfoTask implements Runnable {
	 final ColligateHKSHStockInfoView view;
	 final StockPosition stock;
	 final QuoteView quote;

	 ColligateHkshInfoTask(final ColligateHKSHStockInfoView view, final QuoteView quote,  final StockPosition stock) {
		 super();
		 this.view = view;
		 this.quote = quote;
		 this.stock = stock;
	 }

	 @Override
	 public final void run() {
		 // This task calls no selectKey first and uses a fixed 0.00 pattern rather than the
		 // product's format, so values are read as the quote view stands; for example, 7.5 shows
		 // as 7.50.
		 final DecimalFormat df = new DecimalFormat("0.00");
		 this.view.orderRateView.setText(df.format(this.quote.getSettle()));
		 this.view.weichaView.setText(df.format(this.quote.getPreOpenInterest()));
		 this.view.currentAmountView.setText(df.format(this.quote.getPreAveragePrice()));
		 this.view.volumeRateView.setText(df.format(this.quote.getLowerLimit()));
		 this.view.zhenfuView.setText(df.format(this.quote.getPreClose()));
		 this.view.trayView.setText(df.format(this.quote.getUpperLimit()));
		 this.view.outerPlateView.setText(df.format(this.quote.getOpenInterest()));
		 this.view.dailyLimitView.setText(PriceTableMessage.getFormat(this.stock.getProduct()).format(this.view.closePrice / this.view.level));
		 this.view.limitDownView.setText(PriceTableMessage.getFormat(this.stock.getProduct()).format(this.view.highPrice / this.view.level));
		 view.invalidate();
	 }
}
