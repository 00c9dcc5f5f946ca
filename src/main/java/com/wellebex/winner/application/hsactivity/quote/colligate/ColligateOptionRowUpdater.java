/*
 * Fills the turnover, volume, average-price and previous-settlement cells of the option detail
 * right panel from a stock snapshot. It does nothing when the snapshot is null or cannot load the
 * position's product. The average price depends on view.index, which ColligateOptionRightUpdater
 * sets to the lot size for option products.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;

import java.text.DecimalFormat;

final class ColligateOptionRowUpdater implements Runnable
{
	final ColligateOptionDetailRightView view;
	final StockSnapshot quote;
	final StockPosition stockData;

	ColligateOptionRowUpdater(ColligateOptionDetailRightView view, StockSnapshot quote, StockPosition stockData)
	{
		this.view = view;
		this.quote = quote;
		this.stockData = stockData;
	}

	@Override
	public final void run()
	{
		if(this.quote != null && this.quote.loadStockInfo(this.stockData.getProduct()))
		{
			DecimalFormat format = PriceTableMessage.getFormat(this.stockData.getProduct());
			this.view.totalMoneyView.setText(StringUtils.formatDecimal(this.quote.formatPeakPrice(), 2));
			this.view.totalMoneyView.setTextColor(-859136);
			this.view.volumeView.setText(StringUtils.formatDecimal(this.quote.formatTotalVolume(), 2));
			this.view.volumeView.setTextColor(-859136);
			int tradeStatus = this.quote.getTradeStatus();
			// Division is by volume; a zero volume gives Infinity or
			// NaN, which the check below turns into "--".
			float average = this.quote.getPeakPrice() / this.quote.getTotalVolume();
			// An index of 0 means no lot size was stored, so the average stays per unit of volume;
			// for example, 500000 over a volume of 1000 is 500, and an index of 10 makes it 50.
			if(this.view.index != 0)
			{
				average /= (float)this.view.index;
			}

			// Both tests are needed: the volume check also rejects a negative volume, whose
			// quotient would be finite.
			if(!StringUtils.isInvalid(average) && this.quote.getTotalVolume() > 0L)
			{
				this.view.averagePriceView.setText(format.format(average));
				// Coloured against the position's previous close, not against a value from the
				// snapshot.
				this.view.averagePriceView.setTextColor(ColorTheme.changeColor(average, this.stockData.getPrevClose()));
			} else
			{
				this.view.averagePriceView.setText("--");
				this.view.averagePriceView.setTextColor(-1);
			}

			this.view.prevSettleView.setText(String.valueOf(this.quote.getBidAmount()));
			this.view.prevSettleView.setTextColor(-1);
		}

	}
}
