/*
 * An options detail panel that inflates its own layout in the constructor and binds six value
 * fields: name, code, contract unit, price, start date and end date. Each quote callback stores
 * the stock and posts an updater carrying the quote and the stock. Snapshot and stock-change
 * callbacks do nothing, and onRefresh sets all six fields to the no-data string.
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

public class ColligateOptionDetailDownView extends LinearLayout implements
		ColligateDataCallback {

	TextView nameView, codeView, contractUnitView, priceView,
			startDateView, endDateView;
	/**
	 * Replaced on each quote, so it holds the stock from the most recent onQuoteUpdated call.
	 */
	StockPosition stock;
	/**
	 * Static, so one value is shared by every instance; it starts at 1000 and nothing in this
	 * class changes it.
	 */
	static int defaultValue = 1000;

	Handler handler = new Handler();

	public ColligateOptionDetailDownView(Context context) {
		super(context);
		initViews();
	}

	public ColligateOptionDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Inflating inside the constructor means the lookups below succeed immediately, without
		// waiting for onFinishInflate.
		inflate(getContext(), R.layout.quote_colligate_option_detail_down_view,
				this);
		nameView = (TextView) findViewById(R.id.TV_name_value);
		codeView = (TextView) findViewById(R.id.TV_code_value);
		contractUnitView = (TextView) findViewById(R.id.TV_contract_unit_value);
		priceView = (TextView) findViewById(R.id.TV_price_value);
		startDateView = (TextView) findViewById(R.id.TV_startdate_value);
		endDateView = (TextView) findViewById(R.id.TV_enddate_value);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		nameView.setText(noData);
		codeView.setText(noData);
		contractUnitView.setText(noData);
		priceView.setText(noData);
		startDateView.setText(noData);
		endDateView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
		// The stock is stored on the view and also handed to the updater, with no null check on
		// either the stock or the quote.
		this.stock = stock;
		handler.post(new ColligateOptionDownUpdater(this, quote, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {

	}
}
