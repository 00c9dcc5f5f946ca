/*
 * Fills the option detail right-hand panel from a quote view with the scaled high and close prices
 * and the nominal ratio. It skips all work when the quote is null or cannot select the position's
 * product. For option products it also stores the lot size in view.index, which
 * ColligateOptionRowUpdater later uses to divide its average price, so this runner must go first
 * for that divisor to apply.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;

import java.text.DecimalFormat;

final class ColligateOptionRightUpdater implements Runnable
{
	final ColligateOptionDetailRightView view;
	final QuoteView quote;
	final StockPosition stockData;

	ColligateOptionRightUpdater(ColligateOptionDetailRightView view, QuoteView quote, StockPosition stockData)
	{
		this.view = view;
		this.quote = quote;
		this.stockData = stockData;
	}

	@Override
	public final void run()
	{
		if(this.quote != null && this.quote.selectKey(this.stockData.getProduct()))
		{
			if(StringUtils.isOptionProduct(this.stockData.getProductType()))
			{
				// For other products, index keeps its earlier value.
				this.view.index = this.quote.getCurrentInfo().getLotSize();
			}

			FieldInfo entry = PriceTableMessage.getInstance().findEntry(this.stockData.getProduct().getMarket());
			if(entry != null)
			{
				// When the market has no entry, the static divisor from earlier runs stays in
				// effect for both price fields below.
				ColligateOptionDetailRightView.defaultValue = entry.level;
			}

			DecimalFormat format = PriceTableMessage.getFormat(this.stockData.getProduct());
			this.view.dailyLimitView.setText(format.format(this.quote.getHighPrice() / ColligateOptionDetailRightView.defaultValue));
			this.view.limitDownView.setText(format.format(this.quote.getClosePrice() / ColligateOptionDetailRightView.defaultValue));
			this.view.settleView.setText(String.valueOf(this.quote.getNominalRatio()));
			this.view.settleView.setTextColor(-1);
		}

	}
}
