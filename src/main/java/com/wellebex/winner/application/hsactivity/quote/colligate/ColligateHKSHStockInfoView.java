/*
 * A stock information panel that inflates its own layout in the constructor, so its nine value
 * fields are usable as soon as the object exists. onStockChanged takes the market's level from the
 * price table and sets one caption by product kind. onQuoteUpdated records the close and high
 * prices, then posts a task carrying the quote and the stock. Snapshot updates are ignored.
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

public class ColligateHKSHStockInfoView extends LinearLayout implements
		ColligateDataCallback {

	TextView orderRateView, currentAmountView, dailyLimitView,
			trayView, weichaView, volumeRateView, zhenfuView, limitDownView,
			outerPlateView;
	/**
	 * Starts at 1000 and is replaced in onStockChanged only when the price table has an entry for
	 * the product's market. A market with no entry keeps the previous market's level.
	 */
	float level = 1000;
	float closePrice, highPrice;
	Handler handler = new Handler();

	public ColligateHKSHStockInfoView(Context context) {
		super(context);
		initViews();
	}

	public ColligateHKSHStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Attaches the layout to this view; the findViewById lookups below depend on it having run
		// first.
		inflate(getContext(), R.layout.quote_colligate_hk_sh_stockinfo_view,
				this);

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
		// A null stock or product leaves both the level and the caption as they were.
		if (stock == null || stock.getProduct() == null)
			return;
		PriceTableMessage.getInstance();
		FieldInfo entry = PriceTableMessage.findEntry(
				stock.getProduct().getMarket());
		if (entry != null) {
			level = entry.level;
		}

		TextView tv = (TextView) this.findViewById(R.id.jingzi_tv);
		// The fund test runs first, so a product that both tests accept gets the fund label;
		// anything that is neither fund nor bond gets the default caption.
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
		// These fields are written on the calling thread, before the posted task runs on the
		// handler's thread. A null quote throws here.
		closePrice = quote.getClosePrice();
		highPrice = quote.getHighPrice();
		handler.post(new ColligateHkshInfoTask(this, quote, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {

	}

}
