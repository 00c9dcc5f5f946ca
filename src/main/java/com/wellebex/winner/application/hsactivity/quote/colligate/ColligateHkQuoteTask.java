/*
 * Runnable that fills the stock info panel from the snapshot record for the position's product,
 * then redraws. It shows net flow rate and net flow with profit coloring, buy-order volume over a
 * volume unit, the volume ratio against the view's high price, and the amplitude against the cost
 * price. It also shows the two limit texts and the sell-order count and volume.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class ColligateHkQuoteTask implements Runnable {
	final ColligateHKStockInfoView view;
	final StockPosition stock;
	final StockSnapshot quote;

	ColligateHkQuoteTask(final ColligateHKStockInfoView view, final StockSnapshot quote,  final StockPosition stock) {
		super();
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	@Override
	public final void run() {
		if ( !this.quote.loadStockInfo(this.stock.getProduct()))
			return;

		this.view.orderRateView.setText(this.quote.getNetFlowRate());
		this.view.orderRateView.setTextColor(ColorTheme.getProfitColor(this.quote));
		this.view.weichaView.setText(PriceTableMessage.FORMAT_INT.format(this.quote.getNetFlow()));
		this.view.weichaView.setTextColor(ColorTheme.getProfitColor(this.quote));
		// The unit is the volume scale only when that scale exceeds 1 and the market type is not
		// 8192. For example, scale 100 turns a buy-order volume of 5000 into 50.
		int mUnit = 1;
		if ((this.quote.getVolumeScale() > 1) && (this.quote.getCurrentStockInfo().getMarketType() != 8192))
			mUnit = this.quote.getVolumeScale();
		final String sAA = PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.quote.getBuyOrderVolume() / mUnit);
		this.view.currentAmountView.setText(StringUtils.formatDecimal(sAA, 2));
		this.view.currentAmountView.setTextColor(0xFFFFFF00);

		final String ratio = this.quote.formatVolumeRatio(this.view.highPrice);
		this.view.volumeRateView.setText(ratio);
		this.view.volumeRateView.setTextColor(0xFFFFFF00);
		final String amt = this.quote.formatAmplitude(this.stock.getCostPrice());
		this.view.zhenfuView.setText(StringUtils.formatDecimal(amt, 2) + "%");
		this.view.zhenfuView.setTextColor(0xFFF24957);

		// For market index 3, both limit fields show the no_data string instead of the stored
		// values divided by level.
		if (this.quote.getCurrentStockInfo().getMarketIndex() == 3) {
			this.view.dailyLimitView.setText(this.view.getResources().getString(R.string.no_data));
			this.view.limitDownView.setText(this.view.getResources().getString(R.string.no_data));
		} else {
			this.view.dailyLimitView.setText(PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.view.closePrice / this.view.level));
			this.view.limitDownView.setText(PriceTableMessage.getFormat(this.quote.getCurrentStockInfo()).format(this.view.totalVolume / this.view.level));
		}
		
		this.view.dailyLimitView.setTextColor(0xFFF24957);
		this.view.limitDownView.setTextColor(0xFF00A934);
		// The sell-side figures divide by the volume unit only outside market index 0; at index 0
		// they are shown unscaled. The float cast keeps fractions, so 150 over unit 100 gives 1.5.
		int unit = 1;
		if (this.stock.getProduct().getMarketIndex() != 0)
			unit = mUnit;

		this.view.outerPlateView.setText(StringUtils.formatDecimal((float)this.quote.getSellOrderCount() / unit + "", 2));
		this.view.outerPlateView.setTextColor(0xFFF24957);

		this.view.trayView.setText(StringUtils.formatDecimal((float)this.quote.getSellOrderVolume() / unit + "", 2));
		this.view.trayView.setTextColor(0xFF00A934);
		view.invalidate();
	}
}
