/*
 * Runnable that fills the lower detail panel for a future from a stock snapshot. Once the snapshot
 * has loaded the position's product, it formats four price-like values with the product's decimal
 * format, writes two preformatted counts, and colors each price against the position's cost price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;

final class ColligateFutureDownQuoteTask implements Runnable {
	final ColligateFutureDetailDownView view;
	final StockPosition stock;
	final StockSnapshot quote;

	ColligateFutureDownQuoteTask(final ColligateFutureDetailDownView view, final StockSnapshot quote,  final StockPosition stock) {
		super();
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	@Override
	public final void run() {
		// When the snapshot has no record for this product the task ends early, and every field
		// keeps its previous text and color.
		if ( !this.quote.loadStockInfo(this.stock.getProduct()))
			return;

		DecimalFormat df = PriceTableMessage.getFormat(this.stock.getProduct());

		this.view.averagePriceView.setText(""+df.format(quote.getLargeOrderAmount()));
		this.view.averagePriceView.setTextColor(ColorTheme.changeColor(quote.getLargeOrderAmount(), this.stock.getCostPrice()));

		this.view.sellPriceView.setText(""+df.format(quote.getSellVolume()));

		// The sell-price and buy-price fields are only recolored when both the value and the cost
		// price are positive; with a zero value or cost price the old color stays.
		if (quote.getSellVolume() > 0.0F && this.stock.getCostPrice() > 0.0F) {
			this.view.sellPriceView.setTextColor(ColorTheme.changeColor(quote.getSellVolume(), this.stock.getCostPrice()));
		}
		
		String sel= this.quote.formatSellCount();

		this.view.sellVolumeView.setText(sel);
		this.view.sellVolumeView.setTextColor(0xFF00A934);
		
		String be = this.quote.formatBuyCount();
		this.view.buyVolumeView.setText(be);
		this.view.buyVolumeView.setTextColor(0xFFF24957);

		this.view.buyPriceView.setText(""+df.format(quote.getBuyVolume()));
		if (quote.getBuyVolume() > 0.0F && this.stock.getCostPrice() > 0.0F)
			this.view.buyPriceView.setTextColor(ColorTheme.changeColor(quote.getBuyVolume(), this.stock.getCostPrice()));
	}
}
