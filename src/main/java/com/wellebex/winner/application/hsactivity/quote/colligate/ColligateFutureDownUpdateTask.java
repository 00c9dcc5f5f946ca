/*
 * Runnable that fills the same lower future panel from a QuoteView rather than a snapshot. Once
 * the view selects the product, it writes the buy volume into the sell-price field, the two
 * timestamps into the volume fields, and the volume value into the buy-price field, coloring each
 * price against the cost price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;

 final class ColligateFutureDownUpdateTask implements Runnable {
	 final ColligateFutureDetailDownView view;
	 final StockPosition stock;
	 final QuoteView quote;

	 ColligateFutureDownUpdateTask(final ColligateFutureDetailDownView view, final QuoteView quote,  final StockPosition stock) {
		 super();
		 this.view = view;
		 this.quote = quote;
		 this.stock = stock;
	 }

	 @Override
	 public final void run() {
		 if (!(this.quote.selectKey( stock.getProduct())))
			 return;
		 final DecimalFormat df = PriceTableMessage.getFormat(stock.getProduct());
		 this.view.sellPriceView.setText(""+df.format(this.quote.getBuyVolume()));

		 if (this.quote.getBuyVolume() > 0.0F && this.stock.getCostPrice() > 0.0F) {
			 this.view.sellPriceView.setTextColor(ColorTheme.changeColor(this.quote.getBuyVolume(), this.stock.getCostPrice()));
		 }
		 final String sdf = ""+this.quote.getExtraTimestamp();
		 this.view.sellVolumeView.setText(sdf);
		 this.view.sellVolumeView.setTextColor(0xFF00A934);
		 this.view.buyVolumeView.setText(this.quote.getTimestamp()+"");
		 this.view.buyVolumeView.setTextColor(0xFFF24957);
		 // Unlike the sell-price field, the buy-price text is only written when the value and the
		 // cost price are both positive, so a zero value leaves the previous text in place.
		 if (this.quote.getVolumeValue() > 0.0F && this.stock.getCostPrice() > 0.0F) {
			 this.view.buyPriceView.setText(""+df.format(this.quote.getVolumeValue()));
			 this.view.buyPriceView.setTextColor(ColorTheme.changeColor(this.quote.getVolumeValue(), this.stock.getCostPrice()));
		 }
	 }
}
