/*
 * The main stock information panel. It inflates its own layout in the constructor and binds
 * fifteen value views plus a caption. Quote callbacks copy prices, volumes, limits and two
 * formatted texts into fields, then post a StockInfoUpdater that receives only this view and the
 * stock, so any quote data it uses comes from those fields. Snapshot callbacks post a
 * StockDetailUpdater with the snapshot. onStockChanged sets the market level and the caption, and
 * onRefresh blanks fourteen value views, leaving the market value view and the caption.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

public class ColligateStockInfoView extends LinearLayout implements
		ColligateDataCallback {

	TextView orderRateView, currentAmountView, highestPriceView,
			dailyLimitView, trayView, shareCapitalView, totalView, weichaView,
			volumeRateView, lowestPriceView, limitDownView, outerPlateView,
			floatShareView, jingziView, jingziTv, marketValueView;

	/**
	 * Written in onQuoteUpdated on the caller's thread and left for the posted updater, which runs
	 * later on the handler's thread.
	 */
	float averagePrice = 0;
	float closePrice, highPrice;
	/**
	 * Both hold the quote's value multiplied by 10000; see onQuoteUpdated for how refValue's
	 * source is chosen.
	 */
	float settleValue, refValue;
	long totalVolume;
	float lowerLimit;
    String firstText;
    String secondText;
    /** The latest price, kept by StockDetailUpdater for the market value. */
    float priceChange;
	/**
	 * Starts at 1000. onStockChanged replaces it only when the price table has an entry for the
	 * market, otherwise the earlier value stays.
	 */
	float level = 1000;

	Handler handler = new Handler();

	public ColligateStockInfoView(Context context) {
		super(context);
		initViews();
	}

	public ColligateStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.quote_colligate_stockinfo_view, this);

		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
		highestPriceView = (TextView) findViewById(R.id.TV_highest_price_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		trayView = (TextView) findViewById(R.id.TV_trays_value);
		shareCapitalView = (TextView) findViewById(R.id.TV_guben_value);
		totalView = (TextView) findViewById(R.id.TV_zonge_value);
		weichaView = (TextView) findViewById(R.id.TV_weicha_value);
		volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
		lowestPriceView = (TextView) findViewById(R.id.TV_lowest_price_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
		floatShareView = (TextView) findViewById(R.id.TV_liutong_value);
		jingziView = (TextView) findViewById(R.id.TV_jingzi_value);
		jingziTv = (TextView) findViewById(R.id.jingzi_tv);
		marketValueView = (TextView) findViewById(R.id.TV_shizhi_value);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		orderRateView.setText(noData);
		currentAmountView.setText(noData);
		highestPriceView.setText(noData);
		dailyLimitView.setText(noData);
		trayView.setText(noData);
		shareCapitalView.setText(noData);
		totalView.setText(noData);
		weichaView.setText(noData);
		volumeRateView.setText(noData);
		lowestPriceView.setText(noData);
		limitDownView.setText(noData);
		outerPlateView.setText(noData);
		floatShareView.setText(noData);
		jingziView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {
		// Unlike onQuoteUpdated, this method tolerates a missing stock or product and simply
		// returns.
		if (stock == null || stock.getProduct() == null)
			return;
		PriceTableMessage.getInstance();
		FieldInfo entry = PriceTableMessage.findEntry(
				stock.getProduct().getMarket());
		if (entry != null) {
			level = entry.level;
		}

		TextView tv = (TextView) this.findViewById(R.id.jingzi_tv);
		// Fund is tested before bond, so a product matching both gets the fund caption.
		if (StringUtils.isFund(stock.getProduct())) {
			tv.setText(R.string.fund_nav_short_label);
		} else if (StringUtils.isBond(stock.getProduct())) {
			tv.setText(R.string.bund_lixi_label);
		} else {
			tv.setText(R.string.jingzi_label);
		}
	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
		this.averagePrice = quote.getAveragePrice();
		closePrice = quote.getClosePrice();
		highPrice = quote.getHighPrice();
		// Scaled by 10000: a settle of 12.5 is stored as 125000.
		this.settleValue = quote.getSettle() * 10000f;
        // A market index of 2 takes the reference from the max price, and any other index takes it
        // from the previous settle; both are scaled the same way, so 2.5 becomes 25000. This line
        // requires a non-null stock and product.
        if (stock.getProduct().getMarketIndex() == 2) {
            this.refValue = quote.getMaxPrice() * 10000f;
        } else {
            this.refValue = quote.getPreSettle() * 10000f;
        }
		this.totalVolume = quote.getTotalVolume();
		this.lowerLimit = quote.getLowerLimit();
		this.firstText = quote.getFormattedHigh();
		this.secondText = quote.getFormattedLow();
		// The updater sees whatever these fields hold when it runs, so two quotes posted close
		// together can both be drawn with the second quote's values.
		handler.post(new StockInfoUpdater(this, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		// The snapshot travels inside the task, so unlike the quote path it cannot be overwritten
		// by a later callback.
		handler.post(new StockDetailUpdater(this, snapshot, stock));
	}
}
