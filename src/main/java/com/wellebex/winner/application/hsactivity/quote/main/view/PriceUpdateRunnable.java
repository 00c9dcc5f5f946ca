/*
 * Refreshes the stock header on the UI thread. It sets the name, the latest price and the
 * percentage change against the previous close, and colours the price and percentage from
 * ColorTheme.changeColor of price against prevClose.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.comm.api.quote.util.QuoteUtils;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class PriceUpdateRunnable implements Runnable {

	final QuoteObjectStockView view;
	final float price;
	final float prevClose;
	final String name;

	/**
	 * Arguments map closePrice to prevClose and currentPrice to price, in a different order from
	 * the field declarations.
	 */
	PriceUpdateRunnable(QuoteObjectStockView stockView, float closePrice, String stockName, float currentPrice) {

		this.view = stockView;
		prevClose = closePrice;
		name = stockName;
		price = currentPrice;
	}


	public final void run() {
		// A prevClose of -1 skips the whole update, including the name.
		if (prevClose != -1) {
			if (!TextUtils.isEmpty(name)) {
				// Only a non-empty name is applied, with its text size fitted to the name by
				// getFitTextSize.
				this.view.stockName.setTextSize(
						2,
						StringUtils.getFitTextSize(18, 5, name));
				this.view.stockName.setText(name);
			}

			String priceChange = this.view.priceFormat.format(price);
			int color = ColorTheme
					.changeColor(price, prevClose);
			this.view.newPrice.setText(priceChange);
			this.view.newPrice.setTextColor(color);

			// Shows 0.00% when prevClose is zero or price is 0. Otherwise the change is
			// 100*(price-prevClose)/prevClose, formatted by FORMAT_2DP with a leading + only for
			// rises. For example, price 10.5 against 10 gives 5 with a plus sign.
			if (QuoteUtils.isZero(prevClose)
					|| price == 0.0F)
				priceChange = "0.00%";
			else
				priceChange = (new StringBuilder(String.valueOf(price
						- prevClose > 0.0F ? "+" : ""))).append(
						PriceTableMessage.FORMAT_2DP.format((100F * (price - prevClose))
										/ prevClose)).append("%").toString();
			this.view.upDownPercent.setText(priceChange);
			this.view.upDownPercent.setTextColor(color);
		}
	}
}
