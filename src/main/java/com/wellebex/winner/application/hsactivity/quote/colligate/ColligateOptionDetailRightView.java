/*
 * An options detail panel that inflates its own layout in the constructor and binds seven value
 * fields. Quote callbacks post one updater with the quote; snapshot callbacks post another with
 * the snapshot. Both go to the same handler, so they run in arrival order. onRefresh blanks all
 * seven fields, and stock changes are ignored.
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

public class ColligateOptionDetailRightView extends LinearLayout implements
		ColligateDataCallback {

	TextView totalMoneyView, volumeView, averagePriceView, dailyLimitView,
			limitDownView, settleView, prevSettleView;
	/**
	 * Static, so every instance shares it; it starts at 1000 and no code in this class assigns it.
	 */
	static int defaultValue = 1000;

	Handler handler = new Handler();
	
	int index = 0;

	public ColligateOptionDetailRightView(Context context) {
		super(context);
		initViews();
	}

	public ColligateOptionDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// The layout is attached before the lookups, which is why all seven fields are non-null
		// once the constructor returns.
		inflate(getContext(), R.layout.quote_colligate_option_detail_right_view,
				this);
		volumeView = (TextView) findViewById(R.id.TV_zong_shou_value);
		averagePriceView = (TextView) findViewById(R.id.TV_average_price_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settleView = (TextView) findViewById(R.id.TV_jie_suan_value);
		prevSettleView = (TextView) findViewById(R.id.TV_zuo_jie_value);
		totalMoneyView = (TextView) findViewById(R.id.TV_total_money_value);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		volumeView.setText(noData);
		averagePriceView.setText(noData);
		dailyLimitView.setText(noData);
		limitDownView.setText(noData);
		settleView.setText(noData);
		prevSettleView.setText(noData);
		totalMoneyView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
		// Both posting paths use one handler, so the two updater kinds never run at the same time
		// as each other on its thread.
		handler.post(new ColligateOptionRightUpdater(this, quote, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		handler.post(new ColligateOptionRowUpdater(this, snapshot, stock));
	}
}
