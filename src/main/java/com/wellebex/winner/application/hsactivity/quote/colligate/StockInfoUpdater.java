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
		// Limits are stored scaled by priceUnit, as in StockDetailUpdater.
		this.view.riseLimitText.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.riseLimit / this.view.priceUnit));
		this.view.fallLimitText.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.fallLimit / this.view.priceUnit));
		this.view.volumeText.setText(StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.volume), 2));
		this.view.amountText.setText(StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.amount), 2));
		if(!StringUtils.isNetValueProduct(this.stockData.getProduct()))
		{
			this.view.netValueText.setText(PriceTableMessage.getFormat(this.stockData.getProduct()).format(this.view.netValue));
		}

		this.view.avgPriceText.setText(this.view.avgPriceString);
		this.view.lowPriceText.setText(this.view.lowPriceString);
		// Traded value is shown as volume times priceChange, the field StockDetailUpdater sets.
		this.view.volumeValueText.setText(StringUtils.formatDecimal("" + this.view.volume * this.view.priceChange, 2));
	}
}
