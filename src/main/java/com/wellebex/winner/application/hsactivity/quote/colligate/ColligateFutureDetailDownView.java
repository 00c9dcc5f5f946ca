/*
 * A futures detail panel with five value fields: sell and buy price, sell and buy volume, and
 * average price. It binds them by id once its XML layout has been inflated. Quote and snapshot
 * callbacks never touch the views directly; each posts a task carrying this view, the incoming
 * data and the stock onto a handler. onRefresh blanks all five fields with the no-data string, and
 * stock changes are ignored.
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

public class ColligateFutureDetailDownView extends LinearLayout implements ColligateDataCallback {

	TextView sellPriceView, buyPriceView, sellVolumeView, buyVolumeView,
			averagePriceView;
	/**
	 * Created with no Looper argument, so it posts to the Looper of the thread that constructs
	 * this view.
	 */
	Handler handler = new Handler();

	public ColligateFutureDetailDownView(Context context) {
		super(context);
	}

	public ColligateFutureDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onRefresh() {
		String noData = getResources().getString(R.string.no_data);
		sellPriceView.setText(noData);
		buyPriceView.setText(noData);
		sellVolumeView.setText(noData);
		buyVolumeView.setText(noData);
		averagePriceView.setText(noData);
	}

	@Override
	public final void onStockChanged(StockPosition stock) {

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
		// Both update paths post to the same handler, so a quote task and a snapshot task run in
		// the order they were posted.
		handler.post(new ColligateFutureDownUpdateTask(this, quote, stock));
	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		handler.post(new ColligateFutureDownQuoteTask(this, snapshot, stock));
	}

	@Override
	protected void onFinishInflate() {
		// The TextView fields stay null until this runs, so onRefresh must not be called before
		// inflation finishes.
		super.onFinishInflate();
		sellPriceView = (TextView) findViewById(R.id.TV_sell_price_value);
		buyPriceView = (TextView) findViewById(R.id.TV_buy_price_value);
		sellVolumeView = (TextView) findViewById(R.id.TV_sell_volumn_value);
		buyVolumeView = (TextView) findViewById(R.id.TV_buy_volumn_value);
		averagePriceView = (TextView) findViewById(R.id.TV_average_price_value);
	}

}
