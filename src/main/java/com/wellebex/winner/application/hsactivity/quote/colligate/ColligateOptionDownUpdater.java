/*
 * Refreshes the option detail panel from a quote snapshot, and does nothing unless the quote can
 * select the view's stock. The divisor taken from the price table is stored in a static field of
 * ColligateOptionDetailDownView. It is therefore shared by every such view and kept between runs.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.StockInfo;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.client.StockPosition;

import java.text.DecimalFormat;

final class ColligateOptionDownUpdater implements Runnable
{
	final ColligateOptionDetailDownView view;
	final QuoteView quote;
	final StockPosition stockData;

	ColligateOptionDownUpdater(ColligateOptionDetailDownView view, QuoteView quote, StockPosition stockData)
	{
		this.view = view;
		this.quote = quote;
		this.stockData = stockData;
	}

	@Override
	public final void run()
	{
		if(this.quote.selectKey(this.view.stock.getProduct()))
		{
			FieldInfo entry = PriceTableMessage.getInstance().findEntry(this.stockData.getProduct().getMarket());
			if(entry != null)
			{
				// When the market has no entry, the divisor from an earlier run, or the field's
				// initial value, stays in use.
				ColligateOptionDetailDownView.defaultValue = entry.level;
			}

			DecimalFormat format = PriceTableMessage.getFormat(this.view.stock.getProduct());
			StockInfo stockInfo = this.quote.getCurrentInfo();
			this.view.nameView.setText(stockInfo.getName());
			this.view.nameView.setTextColor(-859136);
			this.view.codeView.setText(stockInfo.getEnglishName());
			this.view.codeView.setTextColor(-859136);
			this.view.contractUnitView.setText(String.valueOf(stockInfo.getLotSize()));
			this.view.contractUnitView.setTextColor(-859136);
			// The float cast makes the division keep its fraction; for example, a total volume of
			// 12345 over a divisor of 1000 is passed to the format as 12.345.
			this.view.priceView.setText(format.format((float)stockInfo.getTotalVolume() / ColligateOptionDetailDownView.defaultValue));
			// Coloured by comparing the raw, undivided total volume with the quote's nominal
			// value.
			this.view.priceView.setTextColor(ColorTheme.changeColor(stockInfo.getTotalVolume(), this.quote.getNominalValue()));
			this.view.startDateView.setText(String.valueOf(stockInfo.getOpenPrice()));
			this.view.startDateView.setTextColor(-859136);
			this.view.endDateView.setText(String.valueOf(stockInfo.getHighPrice()));
			this.view.endDateView.setTextColor(-859136);
		}

	}
}
