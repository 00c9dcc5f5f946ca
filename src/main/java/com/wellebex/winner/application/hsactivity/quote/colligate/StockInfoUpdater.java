/*
 * Refills the parts of a ColligateStockInfoView summary that come from fields already stored on
 * the view rather than from a live snapshot. These are the scaled limit prices, the share counts,
 * two preset texts and the market value. For net-value products the jingzi text is left as it is,
 * because StockDetailUpdater computes that value from the snapshot's trade count.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;

final class StockInfoUpdater implements Runnable
{
	final ColligateStockInfoView view;
	final StockPosition stockData;

	StockInfoUpdater(ColligateStockInfoView view, StockPosition stockData)
	{
		this.view = view;
		this.stockData = stockData;
	}

	@Override
	public final void run()
	{
		this.view.dailyLimitView.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.closePrice / this.view.level));
		this.view.limitDownView.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.lowerLimit / this.view.level));
		this.view.shareCapitalView.setText(StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.settleValue), 2));
		this.view.floatShareView.setText(StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.totalVolume), 2));
		if(!StringUtils.isNetValueProduct(this.stockData.getProduct()))
		{
			this.view.jingziView.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.averagePrice));
		}

		this.view.highestPriceView.setText(this.view.firstText);
		this.view.lowestPriceView.setText(this.view.secondText);
		// Uses the priceChange last stored by StockDetailUpdater, or the field's initial value if
		// that runner has not run yet.
		this.view.marketValueView.setText(StringUtils.formatDecimal("" + this.view.settleValue * this.view.priceChange, 2));
	}
}
