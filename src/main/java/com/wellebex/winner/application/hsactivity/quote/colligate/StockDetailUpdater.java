/*
 * Refreshes the stock summary grid of a ColligateStockInfoView from a snapshot, and does nothing
 * unless the snapshot loads the position's product. Values come from the snapshot, from the
 * position, and from fields already stored on the view, such as closePrice, level, settleValue and
 * averagePrice. Volumes are divided by a unit factor, and prices by the view's level, before
 * formatting. The first step stores the snapshot's price change on the view. Both this runner and
 * StockInfoUpdater multiply that value by settleValue for the market value cell.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;

final class StockDetailUpdater implements Runnable
{
	final ColligateStockInfoView view;
	final StockSnapshot quote;
	final StockPosition stockData;

	StockDetailUpdater(ColligateStockInfoView view, StockSnapshot quote, StockPosition stockData)
	{
		this.view = view;
		this.quote = quote;
		this.stockData = stockData;
	}

	@Override
	public final void run()
	{
		if(this.quote.loadStockInfo(this.stockData.getProduct()))
		{
			// Must stay ahead of the market value line at the end, which reads this field.
			this.view.priceChange = this.quote.getPriceChange();
			this.view.orderRateView.setText(this.quote.getNetFlowRate());
			this.view.orderRateView.setTextColor(ColorTheme.getProfitColor(this.quote));
			this.view.weichaView.setText(this.quote.getNetFlow() + "");
			this.view.weichaView.setTextColor(ColorTheme.getProfitColor(this.quote));
			int unitFactor = this.quote.getVolumeScale();
			// The snapshot's volume scale is used only when it is above 1 and the market type is
			// not 8192; for example, a scale of 100 turns a buy volume of 50000 into 500.
			if((unitFactor <= 1) || (this.quote.getCurrentStockInfo().getMarketType() == 8192))
			{
				unitFactor = 1;
			}

			this.view.currentAmountView.setText(StringUtils.formatDecimal(PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.quote.getBuyOrderVolume() / unitFactor), 2));
			this.view.volumeRateView.setText(this.quote.formatVolumeRatio(this.view.refValue));
			this.view.highestPriceView.setText(this.quote.formatAvgPrice());
			// The colour changes only when both prices are positive; otherwise the cell keeps its
			// previous colour.
			if(this.quote.getAvgPrice() > 0 && this.stockData.getCostPrice() > 0)
			{
				this.view.highestPriceView.setTextColor(ColorTheme.changeColor(this.quote.getAvgPrice(), this.stockData.getCostPrice()));
			}

			this.view.lowestPriceView.setText(this.quote.formatLowPrice());
			if(this.quote.getLowPrice() > 0 && this.stockData.getCostPrice() > 0)
			{
				this.view.lowestPriceView.setTextColor(ColorTheme.changeColor(this.quote.getLowPrice(), this.stockData.getCostPrice()));
			}

			// For market index 3, both limit cells show the no_data string instead of scaled
			// prices.
			if(this.quote.getCurrentStockInfo().getMarketIndex() == 3)
			{
				this.view.dailyLimitView.setText(this.view.getResources().getString(R.string.no_data));
				this.view.limitDownView.setText(this.view.getResources().getString(R.string.no_data));
			} else
			{
				this.view.dailyLimitView.setText(PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.view.closePrice / this.view.level));
				this.view.limitDownView.setText(PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.view.lowerLimit / this.view.level));
			}

			this.view.dailyLimitView.setTextColor(-898729);
			this.view.limitDownView.setTextColor(-16733900);
			// The factor is reset after the buy volume has been shown, so for market index 0 only
			// the sell count and sell volume cells go unscaled.
			if(this.stockData.getProduct().getMarketIndex() == 0)
			{
				unitFactor = 1;
			}

			// The float cast keeps the fraction; for example, 1234 over a factor of 100 gives
			// 12.34.
			this.view.outerPlateView.setText(StringUtils.formatDecimal((float)this.quote.getSellOrderCount() / unitFactor + "", 2));
			this.view.outerPlateView.setTextColor(-898729);
			this.view.trayView.setText(StringUtils.formatDecimal((float)this.quote.getSellOrderVolume() / unitFactor + "", 2));
			this.view.trayView.setTextColor(-16733900);
			String shareCapitalText = StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.settleValue), 2);
			this.view.shareCapitalView.setText(shareCapitalText);
			String floatShareText = StringUtils.formatDecimal(PriceTableMessage.FORMAT_INT.format(this.view.totalVolume), 2);
			this.view.floatShareView.setText(floatShareText);
			this.view.totalView.setText(StringUtils.formatDecimal(this.quote.formatPeakPrice(), 2));
			String jingziText;
			// Net-value products show a scaled trade count, interest products show the trade count
			// over 1000, and all other products show the view's stored average price.
			if(StringUtils.isNetValueProduct(this.stockData.getProduct()))
			{
				this.view.jingziTv.setText("净值");
				// Division by 100 is done in float, so the remainder is kept; e.g.
				// 12399 / 100 = 123.99, then / priceUnit.
				float n = this.quote.getTradeCount() / 100.0F / this.view.level;
				// An invalid result falls back to the view's stored average price.
				if(StringUtils.isInvalid(n))
				{
					n = this.view.averagePrice;
				}

				jingziText = PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(n);
			} else if(StringUtils.isInterestProduct(this.stockData.getProduct()))
			{
				this.view.jingziTv.setText("利息");
				// For example, a trade count of 2500 becomes 2.5 before the price format is
				// applied.
				float n = this.quote.getTradeCount() / 1000.0F;
				jingziText = PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(n);

			} else
			{
				jingziText = PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.view.averagePrice);
			}

			this.view.jingziView.setText(jingziText);
			// The product of the stored settle value and the price change set at the start of this
			// run.
			this.view.marketValueView.setText(StringUtils.formatDecimal("" + this.view.settleValue * this.view.priceChange, 2));
			this.view.invalidate();
		}

	}
}
