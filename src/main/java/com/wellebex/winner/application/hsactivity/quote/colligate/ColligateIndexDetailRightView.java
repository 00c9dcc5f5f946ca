/*
 * An index detail panel with eight value fields, which it binds after XML inflation. It updates
 * them only from snapshot callbacks: each snapshot is posted to a handler as an updater holding
 * this view, the snapshot and the stock. Quote and stock-change callbacks do nothing, and
 * onRefresh blanks all eight fields with the no-data string.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

public class ColligateIndexDetailRightView extends LinearLayout implements
		ColligateDataCallback {

	TextView riseCountView, flatCountView, fallCountView, dealView,
			totalAmountView, amplitudeView, orderRateView, volumeRateView;
	/**
	 * Constructed without a Looper, so updaters run on the constructing thread's Looper, one after
	 * another in arrival order.
	 */
	Handler handler = new Handler();

	public ColligateIndexDetailRightView(Context context) {
		super(context);
	}

	public ColligateIndexDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		riseCountView.setText(noData);
		flatCountView.setText(noData);
		fallCountView.setText(noData);
		dealView.setText(noData);
		totalAmountView.setText(noData);
		amplitudeView.setText(noData);
		orderRateView.setText(noData);
		volumeRateView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {

	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		// The snapshot and stock go straight into the updater; this method does no null check of
		// its own.
		handler.post(new ColligateIndexRightUpdater(this, snapshot, stock));
	}

	@Override
	protected void onFinishInflate() {
		// Every view field is null until this runs, so onRefresh must not be called before the
		// layout is inflated.
		super.onFinishInflate();
		riseCountView = (TextView) findViewById(R.id.TV_shangzhangjiashu_value);
		flatCountView = (TextView) findViewById(R.id.TV_pingpanjiashu_value);
		fallCountView = (TextView) findViewById(R.id.TV_xiadiejiashu_value);
		dealView = (TextView) findViewById(R.id.TV_chengjiao_value);
		totalAmountView = (TextView) findViewById(R.id.TV_total_amount_value);
		amplitudeView = (TextView) findViewById(R.id.TV_zhenfu_value);
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		volumeRateView = (TextView) findViewById(R.id.TV_weicha_value);
	}

}
