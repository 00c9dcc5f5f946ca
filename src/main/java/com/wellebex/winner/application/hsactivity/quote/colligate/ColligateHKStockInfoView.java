/*
 * A stock information panel that inflates its own layout in the constructor and binds nine value
 * fields at once. Stock changes set the market level and the caption. A quote update copies close
 * price, high price and total volume into fields and posts a task that receives only this view and
 * the stock. A snapshot update posts a separate task that carries the snapshot.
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

public class ColligateHKStockInfoView extends LinearLayout implements
		ColligateDataCallback {

	TextView orderRateView, currentAmountView, dailyLimitView,
			trayView, weichaView, volumeRateView, zhenfuView, limitDownView,
			outerPlateView;
	/**
	 * Defaults to 1000. onStockChanged overwrites it only when findEntry returns an entry, so an
	 * unknown market keeps whatever value was there before.
	 */
	float level = 1000;
	float closePrice, highPrice;
	long totalVolume;
	Handler handler = new Handler();

	public ColligateHKStockInfoView(Context context) {
		super(context);
		initViews();
	}

	public ColligateHKStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.quote_colligate_hk_stockinfo_view, this);

		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		trayView = (TextView) findViewById(R.id.TV_trays_value);
		weichaView = (TextView) findViewById(R.id.TV_weicha_value);
		volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
		zhenfuView = (TextView) findViewById(R.id.TV_zhenfu_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		orderRateView.setText(noData);
		currentAmountView.setText(noData);
		dailyLimitView.setText(noData);
		trayView.setText(noData);
		weichaView.setText(noData);
		volumeRateView.setText(noData);
		zhenfuView.setText(noData);
		limitDownView.setText(noData);
		outerPlateView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {
		// Returns before touching the price table or the caption when there is no stock or
		// product.
		if (stock == null || stock.getProduct() == null)
			return;
		PriceTableMessage.getInstance();
		FieldInfo entry = PriceTableMessage.findEntry(
				stock.getProduct().getMarket());
		if (entry != null) {
			level = entry.level;
		}

		TextView tv = (TextView) this.findViewById(R.id.jingzi_tv);
		// The checks run in order fund, bond, other, so the first match decides the label.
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
		// The task is not given the quote, so any quote values it uses must come from these three
		// fields. A second quote arriving before the first task runs overwrites them.
		closePrice = quote.getClosePrice();
		highPrice = quote.getHighPrice();
		totalVolume = quote.getTotalVolume();
		handler.post(new ColligateHkInfoTask(this, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		// The snapshot goes into the task directly rather than through fields, so each task keeps
		// its own snapshot.
		handler.post(new ColligateHkQuoteTask(this, snapshot, stock));
	}
}
