/*
 * A futures quote panel with eleven value fields, which it binds by id once its layout XML has
 * been inflated. Quote and snapshot callbacks are passed on as posted tasks that receive this
 * view, the incoming data and the stock. onRefresh sets all eleven fields to the no-data string,
 * and stock changes are ignored.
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

public class ColligateFutureDetailRightView extends LinearLayout implements
		ColligateDataCallback {

	TextView totalVolumeView, currentVolumeView, orderRateView,
			outerPlateView, trayView, dailyLimitView, limitDownView,
			settleView, preSettleView, totalHoldingView, dailyIncreaseView;
	/**
	 * Starts at 1000, and no code in this class changes it.
	 */
	float scale = 1000;
	/**
	 * Bound to the Looper of the constructing thread, so every posted task runs there, one at a
	 * time and in posting order.
	 */
	Handler handler = new Handler();

	public ColligateFutureDetailRightView(Context context) {
		super(context);
	}

	public ColligateFutureDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		totalVolumeView.setText(noData);
		currentVolumeView.setText(noData);
		orderRateView.setText(noData);
		outerPlateView.setText(noData);
		trayView.setText(noData);
		dailyLimitView.setText(noData);
		limitDownView.setText(noData);
		settleView.setText(noData);
		preSettleView.setText(noData);
		totalHoldingView.setText(noData);
		dailyIncreaseView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
		// The callback returns at once; the task runs later, when the handler's Looper reaches it.
		handler.post(new ColligateFutureRightUpdateTask(this, quote, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		handler.post(new ColligateFutureRightQuoteTask(this, snapshot, stock));
	}

	@Override
	protected void onFinishInflate() {
		// Until inflation completes every view field is null, so a refresh before this point would
		// throw.
		super.onFinishInflate();
		totalVolumeView = (TextView) findViewById(R.id.TV_zong_shou_value);
		currentVolumeView = (TextView) findViewById(R.id.TV_xian_shou_value);
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
		trayView = (TextView) findViewById(R.id.TV_trays_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settleView = (TextView) findViewById(R.id.TV_jie_suan_value);
		preSettleView = (TextView) findViewById(R.id.TV_qian_jie_value);
		totalHoldingView = (TextView) findViewById(R.id.TV_zong_chi_value);
		dailyIncreaseView = (TextView) findViewById(R.id.TV_ri_zeng_value);
	}

}
